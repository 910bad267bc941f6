package com.normero.wopin.module.login;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

/**
 * Groups the view, model and presenter types of the login pages; the model takes the request
 * methods from LoginApi.
 */
public interface LoginContract {

    interface LoginView extends BaseView {

    }

    interface Model extends BaseModelCreate,LoginApi {

    }

    abstract class Presenter extends BasePresenter<LoginContract.Model, LoginContract.LoginView> {

    }
}
