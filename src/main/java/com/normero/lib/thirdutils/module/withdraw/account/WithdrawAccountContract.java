/*
 * Groups the MVP roles of the withdraw-account screen. Presenter binds Model and View to
 * BasePresenter and declares request. Model combines the Retrofit service methods with a setter
 * for the API config. View adds showMsg to BaseView.
 */
package com.normero.lib.thirdutils.module.withdraw.account;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface WithdrawAccountContract {

    /**
     * 这里定义Model层的接口，View层的接口和Presenter层的接口
     */
    abstract class Presenter extends BasePresenter<WithdrawAccountContract.Model, WithdrawAccountContract.View> {
        public abstract void request(String name);  //网络请求相关接口方法
    }


    interface Model extends BaseModelCreate, WithdrawAccountService {
        void setApiConfig(IApiConfig apiConfig);
    }

    /**
     * view层接口
     */
    interface View extends BaseView {
        public void showMsg(String msg);
    }
}
