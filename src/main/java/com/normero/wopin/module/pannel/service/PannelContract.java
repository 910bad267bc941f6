/*
 * MVP contract for the panel screen. The model repeats PannelApi's methods so PannelModule can
 * wrap each Retrofit call, and the presenter is typed to that model and the View2 view.
 */
package com.normero.wopin.module.pannel.service;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.normero.wopin.module.pannel.bean.PannelDataBean;

import java.util.ArrayList;

public interface PannelContract {
    interface View2 extends BaseView{
        void showPannels(ArrayList<PannelDataBean> pannels);
    }

    interface Model extends BaseModelCreate,PannelApi {

    }

    abstract class Presenter extends BasePresenter<PannelContract.Model,PannelContract.View2> {
    }
}
