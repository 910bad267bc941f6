/*
 * Retrofit interface for the confirm-order screen. It covers the coupon list, applying a coupon
 * for one seller, the default address, the trade price, changing the order's address, submitting
 * the order and the cart count. Every method returns an RxJava Observable, so a request is made
 * only when subscribed.
 */
package com.normero.wopin.module.order.confirm;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.AddressBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.CheckoutModel;
import com.normero.wopin.module.bean.PriceBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ConfirmOrderService {
    /** 获取优惠券的信息*/
    @GET("api/mobile/order/bonus.do")
    Observable<BaseHttpBean<ConfirmOrderCouponListBean>> getBonusInfo();

    /**使用某一个店面内的某个优惠券*/
    @POST("api/mobile/order-create/cart/{sellerid}/coupon/{couponid}.do")
    Observable<BaseHttpBean> useBouns(@Path("sellerid") int storeID, @Path("couponid") int couponID);

    /**获取默认的配送的地址*/
    @GET("api/mobile/address/default.do")
    Observable<BaseHttpBean<AddressBean>> getDeaultAddress();

    /** 获取确认订单的价格信息*/
    @GET("api/mobile/order-create/trade/price.do")
    Observable<BaseHttpBean<PriceBean>> getOrderPrice();

    /** 修改订单的配送地址*/
    @POST("/api/mobile/order-create/checkout-param/addressid/{addressID}.do")
    Observable<BaseHttpBean> updateAddressOrderInfo(@Path("addressID") String addressID);

    /** 提交订单*/
    @POST("api/mobile/order-create/trade-with-param.do")
    Observable<BaseHttpBean<CheckoutModel>> commitOrder(@QueryMap Map<String, String> params);

    /**
     * Reads the item count for the order being created; the Integer arrives inside the usual
     * BaseHttpBean wrapper.
     */
    @GET("api/mobile/order-create/count.do")
    Observable<BaseHttpBean<Integer>> getCartCount();

    /**
     * The string is put into the relative path as one segment; Retrofit URL-encodes path values by
     * default, so slashes in it are escaped.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);
}
