/*
 * Ties the pay-record screens together: the model is the pay list API, and the presenter base
 * binds that model to a pay view.
 */
package com.normero.wopin.module.distributor.pay;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface DistributorPayContract {
    interface Model extends BaseModelCreate,PayListApi{}
    interface PayView extends BaseView{}
    abstract class AbstractPayPresenter extends BasePresenter<Model,PayView>{}
}
