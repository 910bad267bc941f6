/*
 * Ties the collect screens' MVP pieces together: the model exposes every CollectApi call plus
 * BaseModelCreate, and the presenter is typed to that model and to CollectView.
 */
package com.normero.wopin.module.mine.collect;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface CollectContract {
    interface Model extends BaseModelCreate, CollectApi {

    }

    interface CollectView extends BaseView {

    }

    abstract class BaseCollectPresenter extends BasePresenter<CollectContract.Model, CollectContract.CollectView> {

    }
}
