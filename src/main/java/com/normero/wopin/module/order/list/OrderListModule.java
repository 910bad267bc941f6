/*
 * Implements the order list model by forwarding each call to a Retrofit service for OrderListApi.
 * A fresh Api with a new ApiConfig is built for every call, and no state is held between calls.
 */
package com.normero.wopin.module.order.list;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.Map;

public class OrderListModule implements OrderListContract.Model {

    @Override
    public Observable<BaseHttpListBean<OrderListItemBean>> getOrderListData(Map<String, String> query) {
        // Every observable here is composed with RxSchedulers.io_main(). Callers such as
        // OrderListItemBean and OrderListActionPresenter therefore subscribe without adding
        // scheduling of their own.
        return new Api<>(OrderListApi.class, new ApiConfig()).getApiService().getOrderListData(query).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> cancelOrder(String ordersn, String reson) {

        return new Api<>(OrderListApi.class, new ApiConfig()).getApiService().cancelOrder(ordersn, reson).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> confirmOrder(String ordersn) {
        return new Api<>(OrderListApi.class, new ApiConfig()).getApiService().confirmOrder(ordersn).compose(RxSchedulers.io_main());
    }
}
