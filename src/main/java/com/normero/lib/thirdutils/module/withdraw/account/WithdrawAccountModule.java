/*
 * Model for the withdraw-account screen. On each request it builds a Retrofit service from the
 * stored IApiConfig, runs the call on the IO scheduler and delivers results on the Android main
 * thread.
 */
package com.normero.lib.thirdutils.module.withdraw.account;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawAccountModule implements WithdrawAccountContract.Model {

    /**
     * Must be set through setApiConfig before request is called, because it is passed to Api when
     * the service is built.
     */
    private IApiConfig mApiConfig;

    @Override
    public Observable<BaseResponseModel> request(String name) {
        return new Api<>(WithdrawAccountService.class, this.mApiConfig).getApiService().request(name)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setApiConfig(IApiConfig apiConfig) {
        this.mApiConfig = apiConfig;
    }
}
