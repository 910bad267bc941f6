/*
 * Implements the details model by forwarding each call to a StudyDetailsApi service. Every method
 * builds a new Api with a new ApiConfig, so no client state is kept between calls. The methods
 * request, getStudyDetails, onShareSuccess, getCommentList, addLove, deleteLove and addLook
 * compose RxSchedulers.io_main. The others return the service observable unchanged, which leaves
 * scheduling to the caller.
 */
package com.normero.wopin.module.study.details;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.ImageBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class StudyDetailsModule implements StudyDetailsContract.Model{

    @Override
    public Observable<BaseResponseModel> request(String key) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().request(key).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<StudyDetailsBean>> getStudyDetails(String studyId) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().getStudyDetails(studyId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> onShareSuccess() {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().onShareSuccess().compose(RxSchedulers.io_main());
    }

    /**
     * StudyDetailsReplyBean uses this for paging and adds page_no and page_size to the map before
     * calling it.
     */
    @Override
    public Observable<BaseHttpListBean<StudyDetailsReplyBean>> getCommentList(HashMap map) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().getCommentList(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> addLove(HashMap map) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().addLove(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> deleteLove(HashMap map) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().deleteLove(map).compose(RxSchedulers.io_main());
    }

    /**
     * No scheduler transformer is applied here, and publishReply composes io_main on the whole
     * chain, including the image uploads.
     */
    @Override
    public Observable<BaseHttpBean<StudyDetailsReplyBean>> addReply(HashMap map) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().addReply(map);
    }

    /**
     * This is also returned without io_main; it runs inside uploadImages, which publishReply
     * schedules as a whole.
     */
    @Override
    public Observable<BaseHttpBean<ImageBean>> uploadFile(MultipartBody.Part uploadFile) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().uploadFile(uploadFile);
    }

    /**
     * This is returned without io_main, and buyNow composes it after chaining onImmediatePay into
     * this call.
     */
    @Override
    public Observable<BaseHttpListBean<CartBean>> getCart(String checked) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().getCart(checked);
    }

    @Override
    public Observable<BaseHttpBean<Integer>> getCartCount() {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().getCartCount();
    }

    /**
     * Like getCart, this leaves scheduling to the caller; buyNow applies io_main after the
     * flatMap.
     */
    @Override
    public Observable<BaseHttpBean> onImmediatePay(List<Map<String, String>> map) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().onImmediatePay(map);
    }

    @Override
    public Observable<BaseHttpBean> addToCart(Map<String, String> map) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().addToCart(map);
    }

    @Override
    public Observable<BaseHttpBean> addLook(String id) {
        return new Api<>(StudyDetailsApi.class, new ApiConfig()).getApiService().addLook(id).compose(RxSchedulers.io_main());
    }

}
