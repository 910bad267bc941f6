/*
 * Ties the MVP pieces together: the presenter base is typed on Model and MineTabView, and Model
 * combines BaseModelCreate with every MineTabApi endpoint.
 */
package com.normero.wopin.module.mine.main;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface MineTabContract {
    interface MineTabView extends BaseView {
    }

    abstract class MineTabBasePresenter extends BasePresenter<Model, MineTabView> {
    }

    interface Model extends BaseModelCreate, MineTabApi {
    }
}
