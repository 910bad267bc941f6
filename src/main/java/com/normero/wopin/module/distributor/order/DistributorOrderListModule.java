/*
 * Builds the order network calls; each method creates a fresh Api client for OrderApi with
 * ApiConfig and moves the work to io with results on the main thread.
 */
package com.normero.wopin.module.distributor.order;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.Map;

public class DistributorOrderListModule implements DistributorOrderListContract.Model {
    @Override
    public Observable<BaseHttpListBean<DistributorOrderListItemBean>> getOrderListData(Map<String, String> params) {
        return new Api<>(OrderApi.class, new ApiConfig()).getApiService().getOrderListData(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> confirmOrder(String orderId) {
        return new Api<>(OrderApi.class, new ApiConfig()).getApiService().confirmOrder(orderId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> cancelOrder(String orderId, String reason) {
        // The reason travels with the order id in the same request; neither value is checked here.
        return new Api<>(OrderApi.class, new ApiConfig()).getApiService().cancelOrder(orderId,reason).compose(RxSchedulers.io_main());
    }
}
