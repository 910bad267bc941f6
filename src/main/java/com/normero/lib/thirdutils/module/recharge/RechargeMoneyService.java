/*
 * Declares the recharge HTTP calls as a Retrofit interface returning RxJava observables, with POST
 * bodies sent as plain string maps.
 */
package com.normero.lib.thirdutils.module.recharge;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getRechargeConfig and isCustomRechargeEnable share one path and differ only by the type key in
 * the body; the model uses getRechargeConfig for both.
 */
public interface RechargeMoneyService {

    /**
     * The id fills the {id} placeholder of the path.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    //获取充值金额数据
    @POST("common/sysDict/list")
    Observable<ArrayList<RechargeModel>> getRechargeConfig(@Body HashMap<String, String> params);

    //自定义充值是否可用
    @POST("common/sysDict/list")
    Observable<ArrayList<RechargeModel>> isCustomRechargeEnable(@Body HashMap<String, String> params);

    //order_id
    //data_type
    @POST("common/paymentBalance/payIns")
    Observable<BaseResponseModel> payIns(@Body HashMap<String, String> params);

    //type
    //money_real
    //institution_id
    @POST("common/rechargeOrder/createOrder")
    Observable<PayOrderInfoBean> createOrder(@Body HashMap<String, String> params);
}
