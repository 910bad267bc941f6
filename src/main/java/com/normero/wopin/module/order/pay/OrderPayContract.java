/*
 * Ties the pay screens together: the model must offer the PaymentApi calls, and the view and
 * presenter types bind BasePresenter to them.
 */
package com.normero.wopin.module.order.pay;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface OrderPayContract {
    interface Model extends BaseModelCreate, PaymentApi {
    }

    interface OrderPayView extends BaseView {

    }

    abstract class OrderPayPresenter extends BasePresenter<OrderPayContract.Model, OrderPayContract.OrderPayView> {

    }
}
