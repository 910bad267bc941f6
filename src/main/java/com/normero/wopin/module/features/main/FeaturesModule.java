/*
 * Implements the model by building a new Api client from FeaturesApi and a new ApiConfig on every
 * call. Each returned observable is composed with RxSchedulers.io_main(). Each method passes its
 * argument through unchanged and returns the Observable without subscribing. No request runs until
 * the presenter subscribes.
 */
package com.normero.wopin.module.features.main;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.FeatureBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class FeaturesModule implements FeaturesContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(FeaturesApi.class , new ApiConfig()).getApiService().request(id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<FeatureBean>> getFeatureList(HashMap map) {
        return new Api<>(FeaturesApi.class , new ApiConfig()).getApiService().getFeatureList(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<FeatureBean>> getFeatureDetail(String topcontentId) {
        // topcontentId fills the {id} segment of the detail path; e.g. 42 gives
        // /api/mobile/topiccontent/get/42.do.
        return new Api<>(FeaturesApi.class , new ApiConfig()).getApiService().getFeatureDetail(topcontentId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> addLike(String goodsID) {
        return new Api<>(FeaturesApi.class, new ApiConfig()).getApiService().addLike(goodsID).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> delectLike(String goodsID) {
        return new Api<>(FeaturesApi.class, new ApiConfig()).getApiService().delectLike(goodsID).compose(RxSchedulers.io_main());
    }
}
