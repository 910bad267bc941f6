/*
 * Wraps the withdrawal endpoints of WithdrawService as Observables for the presenter. Each call
 * builds a new Api client from the stored mApiConfig, so setApiConfig has to run before any
 * request. Every stream subscribes on the io scheduler and delivers on the Android main thread.
 * Responses pass through unchanged. The only request data built here is the fixed body for the
 * config query.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;

public class WithdrawModule implements WithdrawContract.Model {

    /**
     * Set by setApiConfig, which WithdrawPresenter.setApiConfig forwards to, and read on every
     * request.
     */
    private IApiConfig mApiConfig;

    /**
     * 获取金额
     */
    @Override
    public Observable<WithdrawMoneyBean> getBalance() {
        // Network work runs on the Schedulers.io() scheduler and results come back on AndroidSchedulers.mainThread(),
        // so callers can touch views in their consumers.
        return new Api<>(WithdrawService.class,mApiConfig).getApiService()
                .getBalance()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取机构证书信息
     */
    @Override
    public Observable<HashMap> getOrgDetails(String orgId) {
        // The org details come back as a raw map; WithdrawPresenter reads only its balance entry
        // from it.
        return new Api<>(WithdrawService.class,mApiConfig).getApiService()
                .getOrgDetails(orgId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param mobile  手机号
     */
    @Override
    public Observable<BaseResponseModel> getVerificationCode(String mobile,String period) {
        // period is sent as the type query parameter, and WithdrawPresenter passes ins_withdraw
        // for it.
        return new Api<>(WithdrawService.class,mApiConfig).getApiService()
                .getVerificationCode(mobile,period)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取提现金额配置
     */
    @Override
    public Observable<ArrayList<WithdrawModel>> getWithdrawConfig(@Body HashMap<String, String> map) {
        // The request body is built here rather than taken from the caller, with type set to
        // WITHDRAW so the list endpoint returns withdraw amount options.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "WITHDRAW");
        return new Api<>(WithdrawService.class,mApiConfig).getApiService()
                .getWithdrawConfig(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setApiConfig(IApiConfig mApiConfig) {
        this.mApiConfig = mApiConfig;
    }

    /**
     * 提现接口
     *
     * @param map 参数
     */
    @Override
    public Observable<BaseResponseModel> withDraw(HashMap<String, String> map) {
        // The map goes out as the JSON body unchanged; WithdrawPresenter.withDraw fills its keys.
        return new Api<>(WithdrawService.class,mApiConfig).getApiService()
                .withDraw(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
