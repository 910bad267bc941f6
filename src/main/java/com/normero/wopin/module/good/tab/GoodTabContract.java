/*
 * Binds the goods tab MVP types together. The model is GoodTabApi plus BaseModelCreate, and the
 * presenter is typed on that model and on the empty view interface.
 */
package com.normero.wopin.module.good.tab;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface GoodTabContract {
    interface View2 extends BaseView {
    }

    interface Model extends GoodTabApi, BaseModelCreate{
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
    }
}
