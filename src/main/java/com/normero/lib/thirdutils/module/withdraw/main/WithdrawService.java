/*
 * Retrofit interface for the withdrawal endpoints, each returning an RxJava Observable that
 * WithdrawModule schedules. Its paths are relative and resolve against the base URL of the Api
 * client.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getOrgDetails puts orgID into the {id} path segment, and getVerificationCode sends phone and
 * type as query parameters. Both POST calls send their maps as the request body, with withDraw
 * adding explicit JSON Accept and Content-type headers.
 */
public interface WithdrawService {

    /**
     * 获取金额
     */
    @GET("common/user/account/balance")
    Observable<WithdrawMoneyBean> getBalance();

    /**
     * 获取机构证书信息
     *
     * @param orgID 机构id
     */
    @GET("common/org/{id}")
    Observable<HashMap> getOrgDetails(@Path("id") String orgID);

    /**
     * @param mobile 手机
     * @param usage  用途
     */
    @GET("common/message/get")
    Observable<BaseResponseModel> getVerificationCode(@Query("phone") String mobile, @Query("type") String usage);

    /**
     * 获取提现金额配置
     */
    @POST("common/sysDict/list")
    Observable<ArrayList<WithdrawModel>> getWithdrawConfig(@Body HashMap<String, String> map);

    /**
     * 提现申请
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("common/payment/withdrawCommonInstitution")
    Observable<BaseResponseModel> withDraw(@Body HashMap<String, String> map);

}
