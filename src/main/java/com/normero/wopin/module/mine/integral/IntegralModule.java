/*
 * Implements the points model. Every method builds a fresh ApiConfig and Api wrapper, gets the
 * IntegralApi service from it, forwards the call, and composes the result with
 * RxSchedulers.io_main. No service instance is kept between calls, so the class holds no state.
 */
package com.normero.wopin.module.mine.integral;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.Map;

public class IntegralModule implements IntegralContract.Model {

    @Override
    public Observable<BaseHttpListBean<IntegralGoodBean>> getIntegralGoodList(Map<String, String> params) {
        IApiConfig config = new ApiConfig();
        Api<IntegralApi> api = new Api<>(IntegralApi.class, config);
        IntegralApi apiService = api.getApiService();
        // The goods list is also reached without a presenter, through IntegralGoodBean.getPageAt,
        // which creates its own IntegralModule.
        return apiService.getIntegralGoodList(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<IntegralInfoBean>> getIntegralInfo() {
        IApiConfig config = new ApiConfig();
        Api<IntegralApi> api = new Api<>(IntegralApi.class, config);
        IntegralApi apiService = api.getApiService();
        return apiService.getIntegralInfo().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String website) {
        IApiConfig config = new ApiConfig();
        Api<IntegralApi> api = new Api<>(IntegralApi.class, config);
        IntegralApi apiService = api.getApiService();
        return apiService.request(website).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> updateReferrer(String phone) {
        IApiConfig config = new ApiConfig();
        Api<IntegralApi> api = new Api<>(IntegralApi.class, config);
        IntegralApi apiService = api.getApiService();
        return apiService.updateReferrer(phone).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> onSign() {
        IApiConfig config = new ApiConfig();
        Api<IntegralApi> api = new Api<>(IntegralApi.class, config);
        IntegralApi apiService = api.getApiService();
        // Sign-in returns only the bare wrapper. IntegralPresenter.signIn checks its result code
        // and chains getIntegralInfo to get the new totals.
        return apiService.onSign().compose(RxSchedulers.io_main());
    }
}
