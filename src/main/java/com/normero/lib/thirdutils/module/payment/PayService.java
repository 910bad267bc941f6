/*
 * Retrofit declarations for the payment endpoints. Balance pay and payIns post a string map as the
 * body. payCharge puts the data id, data type and platform constant into the path and returns
 * PayModel. The balance and organisation lookups return raw maps.
 */
package com.normero.lib.thirdutils.module.payment;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PayService {

    @POST("common/paymentBalance/pay")
    Observable<BaseResponseModel> pay(@Body HashMap<String, String> params);

    @GET("common/payment/pay/{dataId}/dataType/{dataType}/payTask/{payTask}")
    Observable<PayModel> payCharge(@Path(value = "dataId") String dataId, @Path(value = "dataType") String order_type, @Path(value = "payTask") String mPayChargeType);

    @POST("common/paymentBalance/payIns")
    Observable<BaseResponseModel> payIns(@Body HashMap<String, String> params);

    @GET("common/user/account/balance")
    Observable<HashMap> getBalance();

    @GET("common/org/{id}")
    Observable<HashMap> getOrgDetails(@Path("id") String id);
}
