/*
 * Groups the view, presenter base and model types used by the search screens; the model type
 * merges the model base with the endpoint interface, so implementers supply every API call.
 */
package com.normero.wopin.module.distributor.search;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface DistributorSearchContract {

    interface DistributorSearchView extends BaseView {

    }

    abstract class DistributorSearchPresenterBase extends BasePresenter<DistributorSearchContract.Model, DistributorSearchContract.DistributorSearchView> {

    }

    interface Model extends BaseModelCreate, DistributorSearchApi {

    }
}
