/*
 * Retrofit declarations for the panel screen: the floor of panels, feature and article lists
 * posted as map request bodies, and adding or removing a goods favorite.
 */
package com.normero.wopin.module.pannel.service;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.pannel.bean.PannelActicleBean;
import com.normero.wopin.module.pannel.bean.PannelFeatureBean;
import com.normero.wopin.module.pannel.bean.PannelHttpBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PannelApi {

    @GET("api/mobile/cms/floor/15.do")
    Observable<PannelHttpBean> getPannelList(@Header("requestCacheType") int requestCacheType);

    /**
     * A leading slash makes Retrofit resolve the path from the host root and ignore any path in
     * the base URL. Paths without one resolve relative to the base URL.
     */
    @POST("/api/mobile/topiccontent/listForPage.do")
    Observable<BaseHttpListBean<PannelFeatureBean>> getFeatureList(@Body HashMap params);

    @Headers({"requestCacheType:3"})
    @POST("/api/mobile/acticle/list.do")
    Observable<BaseHttpListBean<PannelActicleBean>> getStudyDetails(@Body HashMap params);

    @POST("api/mobile/favorite/add.do")
    Observable<BaseHttpBean> addLike(@Query("goodsid") String id);

    @POST("api/mobile/favorite/unfavorite.do")
    Observable<BaseHttpBean> delectLike(@Query("goodsid") String id);
}
