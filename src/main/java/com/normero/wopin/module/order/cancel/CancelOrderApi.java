package com.normero.wopin.module.order.cancel;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CancelOrderApi {
    /**
     * @param orderSn  订单sn
     * @param reason   取消原因
     * @return  p   请求的结果被观察者
     */
    @POST("api/mobile/order/cancel.do")
    Observable<BaseHttpBean> cancelOrder(@Query("ordersn") String orderSn, @Query("reson") String reason);

    /**
     * 执行路径为 url/{id} 的GET请求的接口
     *
     * @param url 路径中的id
     * @return Observable
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

}
