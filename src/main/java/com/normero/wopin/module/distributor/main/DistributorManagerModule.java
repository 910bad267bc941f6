/*
 * Builds the network calls for the distributor home screen; each call creates a fresh Api client
 * for DistributorManagerApi with ApiConfig2.
 */
package com.normero.wopin.module.distributor.main;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig2;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.distributor.DistributorInfo;

import io.reactivex.Observable;

public class DistributorManagerModule implements DistributorManagerContract.Model {
    /**
     * Unlike request, this returns the raw observable; the presenter adds the io-to-main
     * scheduling itself.
     */
    @Override
    public Observable<BaseHttpListBean<DistributorInfo>> getDistributorUser() {
        return new Api<>(DistributorManagerApi.class, new ApiConfig2()).getApiService().getDistributorUser();
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<>(DistributorManagerApi.class, new ApiConfig2()).getApiService().request(url).compose(RxSchedulers.io_main());
    }
}
