/*
 * Retrofit declarations for the study endpoints: two POSTs that send a map as the request body and
 * return paged list wrappers for articles and for tab titles, plus a GET that returns a base
 * response model.
 */
package com.normero.wopin.module.study;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StudyTabApi {

    @POST("/api/mobile/acticle/list.do")
    Observable<BaseHttpListBean<StudyTabItemBean>> getStudyDetails(@Body HashMap param);

    /**
     * The id is placed into the relative path "url/{id}", so a value of "7" requests "url/7"
     * against the configured base URL.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @POST("/api/mobile/acticle/listType.do")
    Observable<BaseHttpListBean<StudyTabTitleBean>> getStudyTitleList(@Body HashMap param);



}
