/*
 * Declares the three Retrofit calls the apply flow uses. One loads an order's details. One posts a
 * goods return with the whole ReturnGoodsModel as the request body. One posts a money refund whose
 * fields travel as query parameters.
 */
package com.normero.wopin.module.order.aftersales.apply;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.order.aftersales.ReturnGoodsModel;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AftersalesApplyApi {
    @GET("api/mobile/order/detail.do")
    Observable<BaseHttpBean<OrderBean>> getOrderDetail(@Query("ordersn") String orderSn);

    @POST("api/mobile/aftersale/returned.do")
    Observable<BaseHttpBean> confrimCancelGoodsOrder(@Body ReturnGoodsModel returnGoodsModel);

    @POST("api/mobile/aftersale/refund.do")
    Observable<BaseHttpBean> confrimCancelMoneyOrder(@QueryMap Map<String, String> params);
}
