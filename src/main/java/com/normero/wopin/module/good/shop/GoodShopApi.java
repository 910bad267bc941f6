/*
 * Retrofit endpoints for the shop goods list and for adding or removing a favourite. The list call
 * sends its parameter map as the request body, and both favourite calls send the goods id as the
 * goodsid query parameter.
 */
package com.normero.wopin.module.good.shop;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodShopApi {
    @POST("/api/mobile/store/store-list.do")
    Observable<BaseHttpListBean<GoodShopBean>> getGoodDataList(@Body HashMap param);

    @POST("api/mobile/favorite/add.do")
    Observable<BaseHttpBean> addLike(@Query("goodsid") String param);


    @POST("api/mobile/favorite/unfavorite.do")
    Observable<BaseHttpBean> delectLike(@Query("goodsid") String param);
}
