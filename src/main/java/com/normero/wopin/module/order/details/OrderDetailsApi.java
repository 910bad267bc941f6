/*
 * Declares the Retrofit endpoints behind the order detail screen: fetching one order, confirming
 * receipt, reading its delivery tracking and listing payment and shipping options. Each call
 * returns an RxJava Observable, and every order call identifies the order by the ordersn query
 * parameter.
 */
package com.normero.wopin.module.order.details;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.PaymentMethodBean;
import com.normero.wopin.module.order.delivery.OrderDeliveryBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderDetailsApi {

    /**
     * Substitutes the id argument into the path, so an id of "42" requests url/42, and the body is
     * parsed as a BaseResponseModel rather than a BaseHttpBean.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * 订单详情
     */
    @GET("api/mobile/order/detail.do")
    Observable<BaseHttpBean<OrderBean>> getOrderDetail(
            @Query("ordersn") String ordersn
    );

    /**
     * 确认收货
     */
    @POST("api/mobile/order/rog.do")
    Observable<BaseHttpBean> confirmOrder(
            @Query("ordersn") String ordersn
    );

    /**
     * 订单物流数据
     */
    @GET("api/mobile/order/delivery.do")
    Observable<BaseHttpBean<OrderDeliveryBean>> getDelivery(
            @Query("ordersn") String ordersn
    );

    /**
     * 获取支付方式和配送方式
     */
    @GET("api/mobile/payment/list.do")
    Observable<BaseHttpBean<PaymentMethodBean>> getPaymentAndShip();
}
