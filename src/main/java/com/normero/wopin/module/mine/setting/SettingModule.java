/*
 * Implements the settings model by building a new Retrofit service from ApiConfig on each call.
 * request and logout apply RxSchedulers.io_main here. connectLoginBind and getUserMember return
 * their Observables as they are, because SettingPresenter.bindWechat joins them with flatMap and
 * applies io_main once to the combined chain.
 */
package com.normero.wopin.module.mine.setting;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.Observable;

public class SettingModule implements SettingContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<>(SettingApi.class, new ApiConfig())
                .getApiService()
                .request(url)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> logout() {
        return new Api<>(SettingApi.class, new ApiConfig())
                .getApiService()
                .logout()
                .compose(RxSchedulers.io_main());
    }

    /**
     * No scheduler is applied here; bindWechat composes io_main after its flatMap.
     */
    @Override
    public Observable<BaseHttpBean<TicketBean>> connectLoginBind(String connectType, String openid) {
        return new Api<>(SettingApi.class, new ApiConfig())
                .getApiService()
                .connectLoginBind(connectType, openid);
    }

    @Override
    public Observable<BaseHttpBean<UserInfo>> getUserMember() {
        return new Api<>(SettingApi.class, new ApiConfig())
                .getApiService()
                .getUserMember();
    }
}
