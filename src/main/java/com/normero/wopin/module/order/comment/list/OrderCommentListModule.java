/*
 * Model that builds a Retrofit client per call and sends the review list request.
 */
package com.normero.wopin.module.order.comment.list;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

public class OrderCommentListModule implements OrderCommentListContract.Model {

    @Override
    public Observable<BaseHttpListBean<OrderCommentListBean>> getWaitComment(int start, int type) {
        // A new Api instance is created for every call, and io_main moves the network work off the
        // main thread while delivering results on it.
        return new Api<>(OrderCommentListApi.class, new ApiConfig()).getApiService().getWaitComment(start, type).compose(RxSchedulers.io_main());
    }
}
