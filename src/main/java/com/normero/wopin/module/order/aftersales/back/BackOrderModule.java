/*
 * Model that creates the Retrofit service for BackOrderApi with the app's ApiConfig and returns
 * the refund list request.
 */
package com.normero.wopin.module.order.aftersales.back;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

public class BackOrderModule implements BackOrderContract.Model {
    @Override
    public Observable<BaseHttpListBean<BackOrderItemBean>> getBackOrderListData(int page) {
        // A fresh Api instance is built on every call, so nothing is shared between page requests.
        return new Api<>(BackOrderApi.class,new ApiConfig())
                .getApiService()
                .getBackOrderListData(page)
                .compose(RxSchedulers.io_main());
    }
}
