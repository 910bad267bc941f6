/*
 * Adapts LoginApi to LoginContract.Model: each method forwards its arguments unchanged to the
 * matching LoginApi call and returns the resulting Observable. Four of them (sendMessage,
 * mobileChangePassword, getLoginValidcode and request) compose RxSchedulers.io_main() first, while
 * the rest return the Observable as LoginApi gives it, leaving scheduling to the caller. Every
 * call builds its service through getApi, so the class keeps no state between calls.
 */
package com.normero.wopin.module.login;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.IMUserBean;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public class LoginModule implements LoginContract.Model {
    @Override
    public Observable<BaseHttpBean<UserInfo>> getUserMember() {
        return this.getApi().getUserMember();
    }

    @Override
    public Observable<BaseHttpBean> editPassword(String type, String mobile, String new_password) {
        return this.getApi().editPassword(type, mobile, new_password);
    }

    @Override
    public Observable<BaseHttpBean<TicketBean>> login(String telephone, String password, String token) {
        return this.getApi().login(telephone, password, token);
    }

    @Override
    public Observable<BaseHttpBean<TicketBean>> loginWithoutCode(String telephone, String password, String token) {
        return this.getApi().loginWithoutCode(telephone, password, token);
    }

    @Override
    public Observable<BaseHttpBean<TicketBean>> connectLogin(String connectType, String connectId) {
        return this.getApi().connectLogin(connectType, connectId);
    }

    @Override
    public Observable<BaseHttpBean<TicketBean>> connectLoginBind(String telephone, String password, String connectType, String code) {
        return this.getApi().connectLoginBind(telephone, password, connectType, code);
    }

    @Override
    public Observable<BaseHttpBean<TicketBean>> connectRegisterBind(Map<String, String> args) {
        return this.getApi().connectRegisterBind(args);
    }

    @Override
    public Observable<BaseHttpBean<TicketBean>> mobileRegis(String mobile, String password, String code, String device_no, String type) {
        return this.getApi().mobileRegis(mobile, password, code, device_no, type);
    }

    @Override
    public Observable<BaseHttpBean> sendMessage(String telephone, String templateCode, int act) {
        return this.getApi().sendMessage(telephone, templateCode, act).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> mobileChangePassword(String telephone, String code, String password) {
        return this.getApi().mobileChangePassword(telephone, code, password).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getLoginValidcode(String deviceNo) {
        // Returns the raw ResponseBody rather than a BaseHttpBean, so decoding the body is left to
        // the caller.
        return this.getApi().getLoginValidcode(deviceNo).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<IMUserBean>> initChat() {
        return this.getApi().initChat();
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return this.getApi().request(url).compose(RxSchedulers.io_main());
    }

    /**
     * A new Api wrapper with a fresh ApiConfig is built on every call, so no service instance is
     * cached between requests; the cast relies on getApiService returning an object created from
     * LoginApi.class.
     */
    private LoginApi getApi() {
        Api api = new Api(LoginApi.class, new ApiConfig());
        return (LoginApi) api.getApiService();
    }
}
