/*
 * Declares the footprint endpoints: the browsed-goods list posted with a parameter map as body,
 * adding and removing a favourite by goodsid, and a generic request by id.
 */
package com.normero.wopin.module.mine.footprint;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FootprintService {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL, unlike the other relative paths.
     */
    @POST("/api/mobile/goodfoot/list.do")
    Observable<BaseHttpListBean<FootprintGoodBean>> getGoodDataList(@Body HashMap params);

    @POST("api/mobile/favorite/add.do")
    Observable<BaseHttpBean> addLike( @Query("goodsid") String goodsid);

    @POST("api/mobile/favorite/unfavorite.do")
    Observable<BaseHttpBean> delectLike( @Query("goodsid") String goodsid);
}
