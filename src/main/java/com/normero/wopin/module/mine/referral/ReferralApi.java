/*
 * Retrofit endpoints for the referral screen, implemented by ReferralModule; getReferralList posts
 * the paging map built in ReferralItemBean.getPageAt as the request body.
 */
package com.normero.wopin.module.mine.referral;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReferralApi {


    /**
     * The id is substituted into the single path segment after url/, and Retrofit encodes it, so
     * slashes in the value do not add segments.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @POST("/api/mobile/member/listChildren.do")
    Observable<BaseHttpListBean<ReferralItemBean>> getReferralList(@Body HashMap<String, String> body);
}
