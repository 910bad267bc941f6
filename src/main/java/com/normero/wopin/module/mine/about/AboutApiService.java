/*
 * Declares the Retrofit endpoints for the about screens, each returning an Observable.
 */
package com.normero.wopin.module.mine.about;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AboutApiService {

    /**
     * The id argument fills {id} in the relative path, so "42" requests url/42.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * 意见反馈
     *
     */
    @POST("/api/mobile/feedback/addFeedBack.do")
    Observable<BaseHttpBean> addFeedback(@Body HashMap params);

}
