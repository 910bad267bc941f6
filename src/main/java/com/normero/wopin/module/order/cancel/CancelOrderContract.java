/*
 * MVP contract for cancelling an order: the presenter base is typed on this Model and view, the
 * view adds pop for closing after success, and the Model inherits the cancel requests.
 */
package com.normero.wopin.module.order.cancel;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

/**
 * <p>描述：取消订单界面使用的契约</p>
 */
public interface CancelOrderContract {
    abstract class CancelOrderBasePresenter extends BasePresenter<Model, CancelOrderView> {

    }

    interface CancelOrderView extends BaseView {
        void pop();

    }

    interface Model extends BaseModelCreate, CancelOrderApi {

    }

}
