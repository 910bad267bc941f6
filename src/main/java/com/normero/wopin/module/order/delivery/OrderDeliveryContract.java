/*
 * Ties together the delivery screen's MVP types. The model is the delivery API plus model
 * creation, the view receives one response bean, and the presenter base fixes both types.
 */
package com.normero.wopin.module.order.delivery;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface OrderDeliveryContract {

    interface Model extends BaseModelCreate,OrderDeliveryApi {
    }

    interface OrderDeliveryView extends BaseView {

        /**
         * Also called with null when the request fails.
         */
        void showDelivery(OrderDeliveryBean bean);
    }


    abstract class OrderDeliveryBasePresenter extends BasePresenter<Model, OrderDeliveryView> {

    }
}
