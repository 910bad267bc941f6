/*
 * Model side of the panel contract. Every method builds a fresh Api around PannelApi with a new
 * ApiConfig, forwards its arguments unchanged to the Retrofit service, and applies
 * RxSchedulers.io_main before returning. No state is kept between calls, so each request is
 * independent and the caller owns subscription and disposal. The bean loaders and PannelPresenter
 * reach the network through these methods.
 */
package com.normero.wopin.module.pannel.service;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.pannel.bean.PannelActicleBean;
import com.normero.wopin.module.pannel.bean.PannelFeatureBean;
import com.normero.wopin.module.pannel.bean.PannelHttpBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class PannelModule implements PannelContract.Model{

    @Override
    public Observable<BaseHttpBean> addLike(String goodid) {
        Api<PannelApi> api = new Api<>(PannelApi.class,new ApiConfig());
        return api.getApiService()
                .addLike(goodid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> delectLike(String goodid) {
        Api<PannelApi> api = new Api<>(PannelApi.class,new ApiConfig());
        return api.getApiService()
                .delectLike(goodid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PannelHttpBean> getPannelList(int type) {
        Api<PannelApi> api = new Api<>(PannelApi.class,new ApiConfig());
        return api.getApiService()
                .getPannelList(type)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<PannelFeatureBean>> getFeatureList(HashMap params) {
        Api<PannelApi> api = new Api<>(PannelApi.class,new ApiConfig());
        return api.getApiService()
                .getFeatureList(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<PannelActicleBean>> getStudyDetails(HashMap params) {
        Api<PannelApi> api = new Api<>(PannelApi.class,new ApiConfig());
        return api.getApiService()
                .getStudyDetails(params)
                .compose(RxSchedulers.io_main());
    }
}
