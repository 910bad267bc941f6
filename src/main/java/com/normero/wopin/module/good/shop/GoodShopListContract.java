/*
 * Binds the shop goods list's MVP types together. The model is GoodShopApi plus BaseModelCreate,
 * and the presenter is typed on that model and on the empty view interface.
 */
package com.normero.wopin.module.good.shop;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface GoodShopListContract {
    interface View2 extends BaseView {
    }

    interface Model extends BaseModelCreate,GoodShopApi {
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
    }
}
