/*
 * Retrofit interface: each method returns an Observable that sends its GET when subscribed.
 * Relative paths are resolved against the Retrofit base URL.
 */
package com.normero.wopin.module.tab;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.notifycation.NotificationTitleBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Endpoints the tab screen polls: the cart count for the cart badge and the per-type message counts
 * for the mine tab; request fetches any given address.
 */
public interface TabApiService {

    //购物车数量
    @GET("api/mobile/order-create/count.do")
    Observable<BaseHttpBean<Integer>> getCartCount();

    /*消息各类型数目*/
    @GET("api/mobile/message/message/user/num.do")
    Observable<BaseHttpListBean<NotificationTitleBean>> getMessageTitleList();

    @GET
    Observable<BaseResponseModel> request(@Url String url);
}
