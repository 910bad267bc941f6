/*
 * Binds the order list view, model and presenter types together. The model is both a
 * BaseModelCreate and an OrderListApi, so its implementation exposes every list endpoint.
 */
package com.normero.wopin.module.order.list;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

/**
 * @description 订单列表管理
 */
public interface OrderListContract {

    interface OrderListView extends BaseView {
    }

    interface Model extends BaseModelCreate,OrderListApi {
    }

    abstract class OrderListPresenter extends BasePresenter<Model,OrderListView> {

    }
}
