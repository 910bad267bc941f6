/*
 * Implements the model by building a fresh Api service with a new ApiConfig on every call. Comment
 * submission and the GET request get RxSchedulers.io_main() here, so callers subscribe from the
 * main thread directly. The upload is returned without it because the presenter applies io_main()
 * once over the whole chain of uploads.
 */
package com.normero.wopin.module.order.comment.edit;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class OrderCommentEditModule implements OrderCommentEditContract.Model {

    @Override
    public Observable<BaseHttpBean> addOrderComment(ArrayList<OrderCommentEditBean> orderCommentEditBeans) {
        return new Api<OrderCommentApi>(OrderCommentApi.class, new ApiConfig()).getApiService().addOrderComment(orderCommentEditBeans).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<OrderCommentEditImageBean>> uploadFile(MultipartBody.Part part) {
        return new Api<OrderCommentApi>(OrderCommentApi.class, new ApiConfig()).getApiService().uploadFile(part);
    }

    @Override
    public Observable<BaseResponseModel> request(String sn) {
        return new Api<OrderCommentApi>(OrderCommentApi.class, new ApiConfig()).getApiService().request(sn).compose(RxSchedulers.io_main());
    }
}
