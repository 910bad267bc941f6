/*
 * Declares the cart's HTTP endpoints for Retrofit, each returning an RxJava Observable that sends
 * its request when subscribed and emits the parsed response wrapper. Paths are resolved against
 * the base URL of the Retrofit instance that builds the service. Every argument travels as a URL
 * query or path segment, even on POST, because no method declares a body or form fields.
 */
package com.normero.wopin.module.cart;

import com.normero.wopin.module.bean.ActivityDetailModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.CartTotal;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several methods share a path and differ only in verb or query: POST cart/product/{productId}
 * carries num to change quantity and checked to change selection, and cart.do is read with GET by
 * getCart but receives the select-all flag by POST, so which change is made depends on the verb
 * and the query parameter sent.
 */
public interface CartApi {

	//购物车
	@GET("api/mobile/order-create/cart.do")
	Observable<BaseHttpListBean<CartBean>> getCart(@Query("showtype") String showtype);

	//购物车数量
	@GET("api/mobile/order-create/count.do")
	Observable<BaseHttpBean<Integer>> getCartCount();

	//购物车总金额
	@GET("api/mobile/order-create/cart/total.do")
	Observable<BaseHttpBean<CartTotal>> getCartPrice();

	//购物车热门商品
	@GET("api/mobile/goods/listbytag.do")
	Observable<BaseHttpListBean<CarHotGoodBean>> getHotGoods(@Query("tagid") int tagid, @Query("page") int page);

	//增加收藏
	@POST("api/mobile/favorite/add.do")
	Observable<BaseHttpBean> addLike(@Query("goodsid") String s);

	//取消收藏
	@POST("api/mobile/favorite/unfavorite.do")
	Observable<BaseHttpBean> delectLike(@Query("goodsid") String s);

	//删除商品
	@DELETE("api/mobile/order-create/cart/product/{productid}.do")
	Observable<BaseHttpBean> deleteGoods(@Path("productid") String goodid);

	//更改商品数量
	@POST("api/mobile/order-create/cart/product/{productId}.do")
	Observable<BaseHttpBean> updataCartGoodsNum(@Path("productId") int productId, @Query("num") int num);

	//购物车复选框
	@POST("api/mobile/order-create/cart/product/{productId}.do")
	Observable<BaseHttpBean> checkItem(@Path("productId") int productId, @Query("checked") int checked);

	//购物车商家复选框
	@POST("api/mobile/order-create/cart/seller/{sellerid}.do")
	Observable<BaseHttpBean> checkStoreGoods(@Path("sellerid") int sellerid, @Query("checked") int checked);

	//购物车全选复选框
	@POST("api/mobile/order-create/cart.do")
	Observable<BaseHttpBean> checkAllGoods(@Query("checked") int checked);

	//活动详情
	@GET("api/mobile/promotion/get.do")
	Observable<ActivityDetailModel> getPromotionDetail(@Query("activity_id") int activityId, @Query("shop_id") int shopId,
													 @Query("type") String type);

	//选择活动
	@POST("api/mobile/order-create/cart/promotion.do")
	Observable<BaseHttpBean> selectPromotion(@Query("sellerid") int sellerId, @Query("skuid") int skuId,
										   @Query("activity_id") int activityId, @Query("promotion_type")
											   String type);
}
