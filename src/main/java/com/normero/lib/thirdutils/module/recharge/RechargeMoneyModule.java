/*
 * Builds each recharge network call from the stored API config so the request runs on the IO
 * scheduler and results reach subscribers on the Android main thread. setApiConfig must be called
 * first, since every call reads mApiConfig. The two dictionary queries hit the same service method
 * and differ only in the type value placed in the body.
 */
package com.normero.lib.thirdutils.module.recharge;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;

public class RechargeMoneyModule implements RechargeMoneyContract.Model {

    private IApiConfig mApiConfig;

    @Override
    public void setApiConfig(IApiConfig apiConfig) {
        mApiConfig = apiConfig;
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        // A fresh Api wrapper is built on each call from the current config, so a later
        // setApiConfig affects only later requests.
        return new Api<>(RechargeMoneyService.class, mApiConfig).getApiService().request(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayList<RechargeModel>> getRechargeConfig(HashMap<String, String> params) {
        HashMap<String, String> type = new HashMap<>();
        // The body is built here with type RECHARGE, and the returned list holds the preset
        // amounts.
        type.put("type", "RECHARGE");
        return new Api<>(RechargeMoneyService.class, mApiConfig).getApiService().getRechargeConfig(type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayList<RechargeModel>> isCustomRechargeEnable(@Body HashMap<String, String> params) {
        HashMap<String, String> type = new HashMap<>();
        // Same endpoint with type HAND_ENABLE; the presenter reads the first item's code to decide
        // the flag.
        type.put("type", "HAND_ENABLE");
        return new Api<>(RechargeMoneyService.class, mApiConfig).getApiService().getRechargeConfig(type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResponseModel> payIns(@Body HashMap<String, String> params) {
        return new Api<>(RechargeMoneyService.class, mApiConfig).getApiService().payIns(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayOrderInfoBean> createOrder(@Body HashMap<String, String> params) {
        return new Api<>(RechargeMoneyService.class, mApiConfig).getApiService().createOrder(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
