package com.normero.wopin.module.mine.footprint;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The footprint screen's model. Each method builds a new Api around FootprintService with a new
 * ApiConfig and applies io_main. Besides the presenter, FootprintGoodBean.getPageAt creates its
 * own instance to fetch pages.
 */
public class FootprintModule implements FootprintContract.Model {


    /**
     * Adds the goods id to favourites, and delectLike below removes it.
     */
    @Override
    public Observable<BaseHttpBean> addLike(String goodid) {
        Api<FootprintService> apiService = new Api(FootprintService.class, new ApiConfig());
        return apiService.getApiService().addLike(goodid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> delectLike(String goodid) {
        Api<FootprintService> apiService = new Api(FootprintService.class, new ApiConfig());
        return apiService.getApiService().delectLike(goodid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        Api<FootprintService> apiService = new Api(FootprintService.class, new ApiConfig());
        return apiService.getApiService().request(id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The params map is passed as-is and becomes the POST body.
     */
    @Override
    public Observable<BaseHttpListBean<FootprintGoodBean>> getGoodDataList(HashMap params) {
        Api<FootprintService> apiService = new Api(FootprintService.class, new ApiConfig());
        return apiService.getApiService().getGoodDataList(params)
                .compose(RxSchedulers.io_main());
    }
}
