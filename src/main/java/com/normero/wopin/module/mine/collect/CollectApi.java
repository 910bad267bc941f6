/*
 * Declares the Retrofit endpoints for the user's favourites: a paged GET of favourited products, a
 * POST whose map body selects a page of favourited lessons, and a generic GET whose string
 * argument fills the path placeholder.
 */
package com.normero.wopin.module.mine.collect;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CollectApi {
    /**
     * 获取收藏产品列表
     */
    @GET("api/mobile/favorite/list.do")
    Observable<BaseHttpListBean<CollectGoodBean>> getGoodDataList(@Query("page") int page);

    /**
     * 获取收藏课堂列表
     */
    @POST("/api/mobile/acticle/list.do")
    Observable<BaseHttpListBean<CollectStudyBean>> getStudyDataList(@Body HashMap map);

    /**
     * 通用请求
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);
}
