/*
 * Retrofit definition of the GET request that fetches the page of orders waiting to be reviewed.
 */
package com.normero.wopin.module.order.comment.list;

import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderCommentListApi
{
    /**
     * The parameter names differ from the query keys: start is sent as page and type as order_id.
     */
    @GET("api/mobile/comment/wait-list.do")
    Observable<BaseHttpListBean<OrderCommentListBean>> getWaitComment(@Query("page") int start, @Query("order_id") int type);
}
