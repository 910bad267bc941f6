/*
 * Declares the Retrofit endpoints for the reply feature: listing comments, adding and removing a
 * praise, posting a reply and fetching one reply by id. Each method returns an RxJava Observable
 * and takes its input either as a HashMap request body or as a path segment.
 */
package com.normero.wopin.module.reply;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.ReplyBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface  ReplyApiService {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * 查询评论列表
     */
    @POST("/api/mobile/reply/listReply.do")
    Observable<BaseHttpListBean<ReplyDetailsBean>> getCommentList(@Body HashMap params);

    /**
     * 点赞
     */
    @POST("/api/mobile/praise/addPraise.do")
    Observable<BaseHttpBean> addLove(@Body HashMap body);

    /**
     * 取消点赞
     */
    @POST("/api/mobile/praise/delPraise.do")
    Observable<BaseHttpBean> deleteLove(@Body HashMap body);

    /**
     * 添加评论
     */
    @POST("/api/mobile/reply/addReply.do")
    Observable<BaseHttpBean<ReplyDetailsBean>> addReply(@Body HashMap body);

    /**
     * The id fills the {id} path segment, so the request goes to /api/mobile/reply/reply/<id>.do
     * and is answered with a single reply inside the data wrapper.
     */
    @GET("/api/mobile/reply/reply/{id}.do")
    Observable<BaseHttpBean<ReplyBean>> loadReplayDetails(@Path("id")String id);

}
