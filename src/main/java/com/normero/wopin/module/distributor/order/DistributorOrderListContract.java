/*
 * Groups the distributor order list's view, model and presenter types; the model joins the
 * model-creation base with the order API calls.
 */
package com.normero.wopin.module.distributor.order;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface DistributorOrderListContract {
    interface DistributorOrderListView extends BaseView {

    }

    interface Model extends BaseModelCreate, OrderApi {
    }

    abstract class DistributorOrderListPresenter extends BasePresenter<DistributorOrderListContract.Model, DistributorOrderListContract.DistributorOrderListView> {

    }
}
