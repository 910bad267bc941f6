/*
 * Declares the Retrofit endpoint that fetches one after-sales refund record, keyed by the order
 * number sent as the sn query parameter.
 */
package com.normero.wopin.module.order.aftersales;

import com.normero.wopin.module.order.bean.BackOrderDatail;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AftersalesApi {
    @GET("api/mobile/aftersale/refund/detail/order.do")
    Observable<BackOrderDatail> getBackOrderDetail(@Query("sn") String orderSn);
}
