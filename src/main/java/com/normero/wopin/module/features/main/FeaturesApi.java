/*
 * Retrofit service for feature content and favorites. It offers a generic GET by id, a feature
 * list whose filter map is sent as the request body, and a single feature by id. It also has add
 * and remove favorite calls keyed by a goodsid query parameter. Every call returns an RxJava
 * Observable.
 */
package com.normero.wopin.module.features.main;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.FeatureBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FeaturesApi {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @POST("/api/mobile/topiccontent/listForPage.do")
    Observable<BaseHttpListBean<FeatureBean>> getFeatureList(@Body HashMap map);

    @GET("/api/mobile/topiccontent/get/{id}.do")
    Observable<BaseHttpBean<FeatureBean>> getFeatureDetail(@Path("id") String id);

    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL's path;
     * the feature paths start at the host root.
     */
    @POST("api/mobile/favorite/unfavorite.do")
    Observable<BaseHttpBean> delectLike(@Query("goodsid") String goodsid);

    @POST("api/mobile/favorite/add.do")
    Observable<BaseHttpBean> addLike(@Query("goodsid") String goodsid);
}
