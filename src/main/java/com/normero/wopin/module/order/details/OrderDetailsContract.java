/*
 * Declares the order-details MVP types. The model is the details API plus model creation, the view
 * adds nothing to BaseView, and the presenter base fixes both types.
 */
package com.normero.wopin.module.order.details;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface OrderDetailsContract {

    interface Model extends BaseModelCreate,OrderDetailsApi {

    }



    interface OrderDetailsView extends BaseView {
    }

    abstract class OrderDetailsBasePresenter extends BasePresenter<OrderDetailsContract.Model,OrderDetailsContract.OrderDetailsView>{}
}
