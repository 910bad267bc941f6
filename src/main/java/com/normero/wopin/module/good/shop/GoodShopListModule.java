/*
 * Implements the shop model. Each call builds a new Api client for GoodShopApi from a fresh
 * ApiConfig and composes the Retrofit Observable with RxSchedulers.io_main before returning it.
 * Nothing is kept between calls, and no request is sent until a caller subscribes.
 */
package com.normero.wopin.module.good.shop;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class GoodShopListModule implements GoodShopListContract.Model{
    @Override
    public Observable<BaseHttpListBean<GoodShopBean>> getGoodDataList(HashMap param) {
        return new Api<>(GoodShopApi.class, new ApiConfig()).getApiService().getGoodDataList(param).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> addLike(String param) {
        return new Api<>(GoodShopApi.class, new ApiConfig()).getApiService().addLike(param).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> delectLike(String param) {
        return new Api<>(GoodShopApi.class, new ApiConfig()).getApiService().delectLike(param).compose(RxSchedulers.io_main());
    }
}
