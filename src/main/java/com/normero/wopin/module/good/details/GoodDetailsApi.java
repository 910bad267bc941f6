/*
 * Declares the HTTP endpoints behind the goods details screen as a Retrofit service, and each call
 * returns an RxJava Observable of the parsed response. They cover goods detail, description,
 * gallery, specs, promotion, store coupons, cart contents and count, favourites, visit records,
 * share reward, direct purchase and coupon claims. Paths that start with a slash resolve against
 * the host root, and the others against the base URL's path, so adding or removing a leading slash
 * changes the requested address.
 */
package com.normero.wopin.module.good.details;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.GoodPromotionBean;
import com.normero.wopin.module.bean.GoodsGalleryBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GoodDetailsApi {
    /**
     * Generic lookup that puts id into the path segment; its response is the untyped
     * BaseResponseModel rather than a wrapped bean.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path(value = "id") String id);
    /**
     * 获取购物车
     */
    @GET("api/mobile/order-create/cart.do")
    Observable<BaseHttpListBean<CartBean>> getCart(@Query("showtype") String showType);

    /**
     * 添加足迹
     */
    @GET("/api/mobile/goods/visit/{goods_id}.do")
    Observable<BaseHttpBean> addVisitView(@Path(value = "goods_id") int goodID);

    /**
     * 获取商品详情
     */
    @GET("api/mobile/goods/detail.do")
    Observable<BaseHttpBean<GoodBean>> getGoodsDetail(@QueryMap Map<String, String> params);

    /**
     * 获取图文详情
     */
    @GET("/api/mobile/goods/intro.do")
    Observable<BaseHttpBean<GoodDetailsAllBean>> getGoodDetailAll(@Query("goodsid") String goodID);

    /**
     * 获取商品相册
     */
    @GET("api/mobile/goods/gallery.do")
    Observable<BaseHttpListBean<GoodsGalleryBean>> getGoodsGallery(@Query("goodsid") String id);

    /**
     * 获取规格
     */
    @GET("api/mobile/goods/spec.do")
    Observable<BaseHttpBean<GoodDetailsSpecificationBean>> getGoodSpec(@Query("goodsid") String id);

    /**
     * 获取商品活动
     */
    @GET("api/mobile/promotion/get/{goodID}.do")
    Observable<BaseHttpBean<GoodPromotionBean>> getPromotionWithGoodsid(@Path(value = "goodID") int goodsID);

    /**
     * 获取店铺优惠券
     */
    @GET("api/mobile/store/bonus-list/goods/{goodID}.do")
    Observable<BaseHttpListBean<GoodDetailsCouponBean>> getStoreBonus(@Path(value = "goodID") int goodID);

    /**
     * 关注商品
     */
    @POST("api/mobile/favorite/add.do")
    Observable<BaseHttpBean> addLike(@Query("goodsid") String goods_id);

    /**
     * 获取购物车数量
     */
    @GET("api/mobile/order-create/count.do")
    Observable<BaseHttpBean<Integer>> getCartCount();

    /**
     * 添加到购物车
     */
    @POST("api/mobile/order-create/cart/product.do")
    Observable<BaseHttpBean> addToCart(@QueryMap Map<String, String> goodID);

    /**
     * 取消喜欢
     */
    @POST("api/mobile/favorite/unfavorite.do")
    Observable<BaseHttpBean> delectLike(@Query("goodsid") String goods_id);

    /**
     * 分享成功
     */
    @GET("/api/mobile/point/shareSuccess.do")
    Observable<BaseHttpBean> onShareSuccess();

    /**
     * 立即支付
     */
    @POST("/api/mobile/order-create/cart/addDirect.do")
    Observable<BaseHttpBean> onImmediatePay(@Body List<Map<String, String>> body);

    /**
     * 奖劵购买
     */
    @GET("api/b2b2c/bonus/receive-bonus.do")
    Observable<BaseHttpBean> buyStoreBonus(@Query("store_id") int storeID, @Query("type_id") int bonusID);
}
