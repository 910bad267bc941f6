/*
 * Declares the Retrofit endpoints for the points feature: a paged goods list posted with query
 * parameters, the points summary, a generic path request, a referrer update by phone, and daily
 * sign-in, each returned as an RxJava Observable of a response wrapper.
 */
package com.normero.wopin.module.mine.integral;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface IntegralApi {

    //积分列表
    @POST("/api/mobile/exchange-goods/getGoods.do")
    Observable<BaseHttpListBean<IntegralGoodBean>> getIntegralGoodList(
            @QueryMap Map<String, String> params
    );

    //积分信息
    @GET("/api/mobile/point/info.do")
    Observable<BaseHttpBean<IntegralInfoBean>> getIntegralInfo(
    );

    /**
     * The id argument fills the {id} segment of a relative path. Unlike the other endpoints, this
     * path has no leading slash and no .do suffix, and it yields the library's BaseResponseModel.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id")String id);

    //编辑推荐人
    @GET("/api/mobile/member/updateMember/{phone}.do")
    Observable<BaseHttpBean> updateReferrer(@Path("phone")String phone);

    //每日签到
    @GET("/api/mobile/point/sign.do")
    Observable<BaseHttpBean> onSign();
}
