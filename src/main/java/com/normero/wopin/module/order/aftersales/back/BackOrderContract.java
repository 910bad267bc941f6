/*
 * Binds the refund list screen's MVP pieces together: the presenter base is typed on this Model
 * and view, and the Model inherits the refund list call from BackOrderApi.
 */
package com.normero.wopin.module.order.aftersales.back;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface BackOrderContract {
    abstract class BackOrderBasePresenter extends BasePresenter<Model,BackOrderView>{

    }
    interface BackOrderView extends BaseView{

     }

    interface Model extends BaseModelCreate, BackOrderApi {

    }

}
