/*
 * Retrofit declarations of the receipt endpoints, each returning an RxJava Observable. addReceipt
 * sends its four arguments as query parameters, getReceiptList takes no parameters, and request
 * places its id as a path segment after "url/".
 */
package com.normero.wopin.module.order.receipt;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.ReceiptBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReceiptApi {

    @GET("api/shop/member-receipt/add.do")
    Observable<BaseHttpBean<ReceiptBean>> addReceipt(@Query("title")String title,
                                                     @Query("content")String content,
                                                     @Query("duty")String duty,
                                                     @Query("type")int type);

    @GET("api/shop/member-receipt/list.do")
    Observable<BaseHttpBean<Object>> getReceiptList();


    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

}
