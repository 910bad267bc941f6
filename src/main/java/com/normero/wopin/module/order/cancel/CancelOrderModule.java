/*
 * Model that builds a new Retrofit service for CancelOrderApi with the app's ApiConfig on each
 * call and applies RxSchedulers.io_main to both the cancel request and the url/{id} request.
 */
package com.normero.wopin.module.order.cancel;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

/**
 * <p>描述：取消订单module</p>
 * 功能：网络请求取消订单<br>
 */
public class CancelOrderModule implements CancelOrderContract.Model {
    @Override
    public Observable<BaseHttpBean> cancelOrder(String orderSn, String reason) {

        // No request is sent until the Observable is subscribed; the presenter subscribes and
        // keeps the subscription in mRxManage.
        return new Api<>(CancelOrderApi.class,new ApiConfig())
                .getApiService()
                .cancelOrder(orderSn, reason)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<>(CancelOrderApi.class,new ApiConfig())
                .getApiService()
                .request(url)
                .compose(RxSchedulers.io_main());
    }

}
