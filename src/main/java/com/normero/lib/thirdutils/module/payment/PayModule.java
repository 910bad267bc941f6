/*
 * Payment model for the presenter. Each call builds a new Api wrapper for PayService from
 * mApiConfig and returns the service's Observable. Most methods subscribe on the io scheduler and
 * deliver on the Android main thread.
 */
package com.normero.lib.thirdutils.module.payment;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;

public class PayModule implements PayContract.Model {
    /**
     * Set through setApiConfig. The request methods use it each time they build a service, so it
     * has to be set before any call.
     */
    private IApiConfig mApiConfig;

    @Override
    public void setApiConfig(IApiConfig apiConfig) {
        mApiConfig = apiConfig;
    }

    @Override
    public Observable<BaseResponseModel> pay(HashMap<String, String> hashMap) {
        return new Api<>(PayService.class, mApiConfig).getApiService().pay(hashMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayModel> payCharge(String payType, String orderNo, String amount) {
        // Unlike the other methods, no schedulers are applied here. The subscriber decides which
        // threads the request and the result run on.
        return new Api<>(PayService.class, mApiConfig).getApiService().payCharge(payType, orderNo, amount);
    }

    @Override
    public Observable<HashMap> getBalance() {
        return new Api<>(PayService.class, mApiConfig).getApiService().getBalance()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HashMap> getOrgDetails(String id) {
        return new Api<>(PayService.class, mApiConfig).getApiService().getOrgDetails(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResponseModel> payIns(@Body HashMap<String, String> hashMap) {
        return new Api<>(PayService.class, mApiConfig).getApiService().payIns(hashMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
