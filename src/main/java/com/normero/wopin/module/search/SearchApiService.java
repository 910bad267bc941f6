/*
 * Declares the Retrofit endpoints for search: a keyword article search posted as a HashMap body
 * and a GET for the hot keyword list, both returning list wrappers as Observables.
 */
package com.normero.wopin.module.search;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SearchApiService {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * 按关键字搜索文章列表
     */
    @POST("/api/mobile/acticle/list.do")
    Observable<BaseHttpListBean<SearchStudyBean>> searchStudyList(@Body HashMap params);

    /**
     * 获取热门关键字
     */
    @GET("api/mobile/system/hot-keyword.do")
    Observable<BaseHttpListBean<String>> getHotKey();
}
