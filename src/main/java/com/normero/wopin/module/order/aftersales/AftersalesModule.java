/*
 * Implements the detail model by building a Retrofit service from a new ApiConfig on each call and
 * requesting the refund record.
 */
package com.normero.wopin.module.order.aftersales;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.order.bean.BackOrderDatail;

import io.reactivex.Observable;

public class AftersalesModule implements AftersalesContract.Model {
    @Override
    public Observable<BackOrderDatail> getBackOrderDetail(String orderSn) {
        // RxSchedulers.io_main is applied here because the presenter updates views directly inside
        // its subscriber.
        return new Api<>(AftersalesApi.class, new ApiConfig()).getApiService().getBackOrderDetail(orderSn)
                .compose(RxSchedulers.io_main());
    }
}
