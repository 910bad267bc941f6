/*
 * Declares the Retrofit GET call that fetches an order's delivery tracking, sending the order
 * number as the ordersn query parameter.
 */
package com.normero.wopin.module.order.delivery;

import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderDeliveryApi {
    @GET("api/mobile/order/delivery.do")
    Observable<BaseHttpBean<OrderDeliveryBean>> getDelivery(@Query("ordersn") String orderSn);
}
