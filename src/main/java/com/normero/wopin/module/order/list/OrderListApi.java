/*
 * Retrofit definitions for the order list: a paged list query built from a parameter map, plus
 * cancel and confirm-receipt posts keyed by ordersn.
 */
package com.normero.wopin.module.order.list;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * OrderListContract.Model extends this interface, so OrderListModule must provide every method
 * here. The cancel reason travels under the query key reson, spelled exactly as written.
 */
public interface OrderListApi {

    /**
     * 我的订单列表
     */
    @GET("api/mobile/order/list.do")
    Observable<BaseHttpListBean<OrderListItemBean>> getOrderListData(
            @QueryMap Map<String, String> query);


    /**
     * 取消订单
     */
    @POST("api/mobile/order/cancel.do")
    Observable<BaseHttpBean> cancelOrder(
            @Query("ordersn") String ordersn,
            @Query("reson") String reson
    );

    /**
     * 确认收货
     */
    @POST("api/mobile/order/rog.do")
    Observable<BaseHttpBean> confirmOrder(
            @Query("ordersn") String ordersn
    );



}
