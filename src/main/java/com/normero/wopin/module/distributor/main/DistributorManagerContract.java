/*
 * Groups the distributor home screen's view, model and presenter types; the model joins the
 * model-creation base with the distributor user and request API calls.
 */
package com.normero.wopin.module.distributor.main;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface DistributorManagerContract {
    interface DistributorManagerView extends BaseView {
    }

    interface Model extends BaseModelCreate, DistributorManagerApi {
    }

    abstract class DistributorManagerPresenter extends BasePresenter<DistributorManagerContract.Model, DistributorManagerContract.DistributorManagerView> {
    }
}
