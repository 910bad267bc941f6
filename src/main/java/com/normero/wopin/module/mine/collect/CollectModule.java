/*
 * Implements the collect model by building a fresh Retrofit service from CollectApi and ApiConfig
 * on every call, then applying the io_main scheduler transformer to the returned stream. Callers
 * such as the beans' getPageAt therefore get an already-scheduled Observable and only need to map
 * or subscribe.
 */
package com.normero.wopin.module.mine.collect;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;

public class CollectModule implements CollectContract.Model {

    @Override
    public Observable<BaseHttpListBean<CollectGoodBean>> getGoodDataList(int page) {
        return new Api<>(CollectApi.class, new ApiConfig())
                .getApiService()
                .getGoodDataList(page)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<CollectStudyBean>> getStudyDataList(@Body HashMap map) {
        return new Api<>(CollectApi.class, new ApiConfig())
                .getApiService()
                .getStudyDataList(map)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The argument fills the path placeholder of the generic endpoint.
     */
    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(CollectApi.class, new ApiConfig())
                .getApiService()
                .request(id)
                .compose(RxSchedulers.io_main());
    }
}
