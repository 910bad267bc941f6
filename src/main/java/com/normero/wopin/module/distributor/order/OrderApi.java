/*
 * Retrofit declarations for the order endpoints: a paged order list that takes any query
 * parameters, plus confirm-receipt and cancel calls. Both post the order serial number as ordersn,
 * and every call returns an RxJava Observable.
 */
package com.normero.wopin.module.distributor.order;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderApi {
    @GET("api/mobile/order/list.do")
    Observable<BaseHttpListBean<DistributorOrderListItemBean>> getOrderListData(@QueryMap Map<String, String> param);

    /**
     * 确认收货
     */
    @POST("api/mobile/order/rog.do")
    Observable<BaseHttpBean> confirmOrder(@Query("ordersn") String ordersn);

    /**
     * 取消订单
     */
    @POST("api/mobile/order/cancel.do")
    Observable<BaseHttpBean> cancelOrder(@Query("ordersn") String ordersn, @Query("reson") String reson);
}
