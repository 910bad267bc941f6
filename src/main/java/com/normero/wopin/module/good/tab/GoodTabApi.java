/*
 * Declares the Retrofit endpoints for the goods tab. Each returns an RxJava Observable that makes
 * the HTTP call when subscribed: banners, store goods, tagged goods, a goods list, adding and
 * removing favorites, and paged topic categories and contents. Path placeholders are filled from
 * @Path arguments, @Query and @QueryMap values are appended to the URL, and @Body maps are
 * serialized by the converter Retrofit was built with.
 */
package com.normero.wopin.module.good.tab;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.ADBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.good.tab.recommend.RecommendBean;
import com.normero.wopin.module.good.tab.recommend.RecommendListBean;
import com.normero.wopin.module.good.tab.vip.GoodVipBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GoodTabApi {
    /**
     * For id "42" the relative path becomes url/42, resolved against the base URL.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    // 广告banner
    @GET("/api/advertisement/mobile/advertisement/seller/1/type/{type}.do")
    Observable<BaseHttpListBean<ADBean>> advertisement(@Path("type") String type);

    /**
     * The int store id is turned into text for the path, so storeid 1 requests index-goods/1.do.
     */
    @GET("api/mobile/store/index-goods/{storeid}.do")
    Observable<BaseHttpBean<RecommendListBean>> getStoreIndexGoodsData(@Path("storeid") int storeid);

    @GET("api/mobile/store/tag-goods.do")
    Observable<BaseHttpListBean<GoodTabTagGoodBean>> getStoreTagGoodsData(@Query("storeid") int storeid,
                                                                 @Query("tag") String tag,
                                                                 @Query("page") String page);

    /**
     * Same endpoint as getStoreTagGoodsData; only the element type the response list is parsed
     * into differs.
     */
    @GET("api/mobile/store/tag-goods.do")
    Observable<BaseHttpListBean<RecommendBean>> getStoreTagGoodsRecommandData(@Query("storeid") int storeid,
                                                                     @Query("tag") String tag,
                                                                     @Query("page") String page);

    //    产品列表
    @GET("/api/mobile/goods/list.do")
    Observable<BaseHttpListBean<GoodVipBean>> getGoodList(@QueryMap HashMap<String, String> params);

    //    加入收藏
    @POST("api/mobile/favorite/add.do")
    Observable<BaseHttpBean> addLike(@Query("goodsid") String id);

    //    删除收藏
    @POST("api/mobile/favorite/unfavorite.do")
    Observable<BaseHttpBean> delectLike(@Query("goodsid") String id);

    /**
     * Retrofit resolves a path that begins with a slash from the host root, not from any path in
     * the base URL; the same holds for the advertisement, goods list and content endpoints.
     */
    @POST("/api/mobile/topiccatetory/listForPage.do")
    Observable<BaseHttpListBean<GoodTabTitleBean>> getTitleList(@Body HashMap parmas);

    @POST("/api/mobile/topiccontent/listForPage.do")
    Observable<BaseHttpListBean<GoodTabTitleBean>> getTitleContentList(@Body HashMap parmas);
}
