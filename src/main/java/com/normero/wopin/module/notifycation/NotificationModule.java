/*
 * Model layer that turns each NotificationContract call into a request on NotificationApi. Every
 * method builds a new Api around NotificationApi with a fresh ApiConfig, so no client state is
 * shared between calls. It then applies RxSchedulers.io_main to the resulting Observable. The
 * Observable reaches the presenter, or NotificationTitleBean for counts, and nothing runs until
 * one of them subscribes.
 */
package com.normero.wopin.module.notifycation;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class NotificationModule implements NotificationContract.Model {

    @Override
    public Observable<BaseHttpListBean<NotificationListBean>> getMessageList(HashMap map){
        // The map is passed through untouched as the POST body, so the caller decides the paging
        // and filter fields.
        return new Api<>(NotificationApi.class, new ApiConfig()).getApiService().getMessageList(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<NotificationTitleBean>> getMessageTitleList(){
        return new Api<>(NotificationApi.class, new ApiConfig()).getApiService().getMessageTitleList().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<NotificationListBean>> getCommentList(HashMap map){
        // Same body handling as getMessageList, but against the reply-and-like endpoint.
        return new Api<>(NotificationApi.class, new ApiConfig()).getApiService().getCommentList(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> setUnreadForMsg(String messageId) {
        return new Api<>(NotificationApi.class, new ApiConfig()).getApiService().setUnreadForMsg(messageId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> setUnreadForAction(String Type) {
        // Type becomes the path segment. The list fragment passes its type as a string, for
        // example "1".
        return new Api<>(NotificationApi.class, new ApiConfig()).getApiService().setUnreadForAction(Type).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> deleteAllMsg(String type) {
        // The list fragment calls this with "2" to clear the comment center.
        return new Api<>(NotificationApi.class ,new ApiConfig()).getApiService().deleteAllMsg(type).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> deleteMsgByID(String messageId) {
        return new Api<>(NotificationApi.class ,new ApiConfig()).getApiService().deleteMsgByID(messageId).compose(RxSchedulers.io_main());
    }
}
