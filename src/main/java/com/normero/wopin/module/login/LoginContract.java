/*
 * Declares the contract for the login screens: an empty view interface extending BaseView, a model
 * that joins BaseModelCreate with LoginApi, and an abstract presenter typed on both.
 */
package com.normero.wopin.module.login;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import io.reactivex.functions.Consumer;

public interface LoginContract {

    interface LoginView extends BaseView {

    }

    interface Model extends BaseModelCreate,LoginApi {

    }

    /**
     * Each operation reports success or failure through a Consumer<Boolean> callback instead of a
     * return value, so callers continue their flow inside the callback.
     */
    abstract class Presenter extends BasePresenter<LoginContract.Model, LoginContract.LoginView> {
        public abstract void sendVerifyCode(String phone, String cordCode, Consumer<Boolean> callback);

        public abstract void loginWithoutCode2(String phone, String validcode, Consumer<Boolean> callback);

        public abstract void changePassword(String oldPass, String pwd, String rePwd, Consumer<Boolean> callback);

        public abstract void loginWithCode(String phone, String validcode, Consumer<Boolean> callback);

        public abstract void registerMobile(String phone, String cordCode, String pwd, Consumer<Boolean> callback);

        public abstract void loginWithConnect(String type, String id, Consumer<Boolean> callback);
    }
}
