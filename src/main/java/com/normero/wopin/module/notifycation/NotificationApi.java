/*
 * Retrofit interface for the notification endpoints; each call returns an RxJava Observable that
 * performs the HTTP request when subscribed. Mark-read and delete calls are GET requests that
 * carry a message id or category type in the URL path, while the two list queries POST the
 * caller's HashMap as the request body.
 */
package com.normero.wopin.module.notifycation;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * NotificationModule hands this interface to Api and calls its endpoints through the service that
 * Api returns.
 */
public interface NotificationApi {

    /*标记消息为已读*/
    @GET("/api/mobile/message/isRead/mesage/{messageId}.do")
    Observable<BaseHttpBean> setUnreadForMsg(@Path("messageId") String messageId);

    /*标记消息为已读*/
    @GET("/api/mobile/message/isRead/user/{fileType}.do")
    Observable<BaseHttpBean> setUnreadForAction(@Path("fileType") String fileType);

    /*查询消息列表*/
    @POST("/api/mobile/message/listForPage.do")
    Observable<BaseHttpListBean<NotificationListBean>> getMessageList(@Body HashMap params);

    /*查询回复和点赞列表*/
    @POST("/api/mobile/message/listMessageReplyAndPraise.do")
    Observable<BaseHttpListBean<NotificationListBean>> getCommentList(@Body HashMap params);

    /*消息各类型数目*/
    @GET("/api/mobile/message/message/user/num.do")
    Observable<BaseHttpListBean<NotificationTitleBean>> getMessageTitleList();

    /*根据类型删除消息*/
    @GET("/api/mobile/message/delete/user/{fileType}.do")
    Observable<BaseHttpBean> deleteAllMsg(@Path("fileType")String type);

    /*根据ID删除消息*/
    @GET("/api/mobile/message/del/{id}.do")
    Observable<BaseHttpBean> deleteMsgByID(@Path("id") String messageId);

}
