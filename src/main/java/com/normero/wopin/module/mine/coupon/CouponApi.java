/*
 * Declares the Retrofit endpoints behind the coupon screens: a request by path id, the coupon
 * count and a paged coupon list filtered by type. Each one returns an RxJava Observable of the
 * wrapped response.
 */
package com.normero.wopin.module.mine.coupon;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CouponApi {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

    @GET("api/mobile/member/bonus-count.do")
    Observable<BaseHttpBean<CouponCountBean>> getCouponCount();

    @GET("api/mobile/member/bonus.do")
    Observable<BaseHttpListBean<CouponItemBean>> getCouponList(@Query("page") int page, @Query("type") int type);


}
