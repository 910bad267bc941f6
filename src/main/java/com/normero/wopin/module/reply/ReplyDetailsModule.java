/*
 * Implements the reply model by forwarding each call to ReplyApiService and returning its
 * Observable after composing it with RxSchedulers.io_main(). Every method builds a fresh Api
 * wrapper with a new ApiConfig on each call, so no service instance or state is shared between
 * requests. Nothing is sent until the returned Observable is subscribed, which
 * ReplyDetailsPresenterImpl does.
 */
package com.normero.wopin.module.reply;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.ReplyBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ReplyDetailsModule implements ReplyDetailsContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String s) {
        // The service is rebuilt here and in each method below, and parameters pass through
        // unchanged.
        return new Api<>(ReplyApiService.class, new ApiConfig())
                .getApiService().request(s).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<ReplyDetailsBean>> getCommentList(HashMap params) {
        return new Api<>(ReplyApiService.class, new ApiConfig())
                .getApiService().getCommentList(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> addLove(HashMap params) {
        return new Api<>(ReplyApiService.class, new ApiConfig())
                .getApiService().addLove(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> deleteLove(HashMap params) {
        return new Api<>(ReplyApiService.class, new ApiConfig())
                .getApiService().deleteLove(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<ReplyDetailsBean>> addReply(HashMap params) {
        // The caller's body map is sent as built, and the response carries the created reply in
        // its data field.
        return new Api<>(ReplyApiService.class, new ApiConfig())
                .getApiService().addReply(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<ReplyBean>> loadReplayDetails(String id) {
        return new Api<>(ReplyApiService.class, new ApiConfig())
                .getApiService().loadReplayDetails(id).compose(RxSchedulers.io_main());
    }

}
