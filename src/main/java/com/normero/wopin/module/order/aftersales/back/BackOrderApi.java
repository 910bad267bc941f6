/*
 * Retrofit declaration of the GET call that fetches one page of after-sale refund records, chosen
 * by the page query parameter.
 */
package com.normero.wopin.module.order.aftersales.back;

import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BackOrderApi {
    @GET("api/mobile/aftersale/refund/list.do")
    Observable<BaseHttpListBean<BackOrderItemBean>> getBackOrderListData(@Query("page") int currentPage);
}
