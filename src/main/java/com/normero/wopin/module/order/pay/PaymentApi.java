/*
 * Retrofit endpoints for the payment flow: the method list, a pay sign for one order and method,
 * and the gift send.
 */
package com.normero.wopin.module.order.pay;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.PaymentMethodBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PaymentApi {
    @GET("api/mobile/payment/list.do")
    Observable<BaseHttpBean<PaymentMethodBean>> getPaymentAndShip();

    @GET("api/mobile/payment/pay-sign.do")
    Observable<BaseHttpBean<String>> getPaySign(@Query("sn") String sn, @Query("payment_method_id") int payment_method_id, @Query("trade_type") String tradeType);

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than below the
     * base URL's path.
     */
    @GET("/api/mobile/order/launchOrder.do")
    Observable<BaseHttpBean> sendGifs(@Query("ordersn") String ordersn, @Query("phone") String phone);
}
