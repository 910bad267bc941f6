/*
 * Implements the apply model. Each call builds a Retrofit service for AftersalesApplyApi from a
 * new ApiConfig and returns its request with RxSchedulers.io_main applied. The three methods
 * differ only in which endpoint they call. None of them subscribe, so nothing is sent until the
 * presenter subscribes to the returned Observable.
 */
package com.normero.wopin.module.order.aftersales.apply;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.order.aftersales.ReturnGoodsModel;

import java.util.Map;

import io.reactivex.Observable;

public class AftersalesApplyModule implements AftersalesApplyContract.Model {
    @Override
    public Observable<BaseHttpBean<OrderBean>> getOrderDetail(String orderSn) {
        return new Api<>(AftersalesApplyApi.class, new ApiConfig()).getApiService().getOrderDetail(orderSn)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> confrimCancelGoodsOrder(ReturnGoodsModel returnGoodsModel) {
        // The ReturnGoodsModel is handed on unchanged as the body of the returned request.
        return new Api<>(AftersalesApplyApi.class, new ApiConfig()).getApiService().confrimCancelGoodsOrder(returnGoodsModel)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> confrimCancelMoneyOrder(Map<String, String> map) {
        // The map comes from confirmCancelMoney and becomes the refund request's query parameters.
        return new Api<>(AftersalesApplyApi.class, new ApiConfig()).getApiService().confrimCancelMoneyOrder(map)
                .compose(RxSchedulers.io_main());
    }
}
