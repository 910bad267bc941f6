/*
 * Implements the model by building a Retrofit service from StudyTabApi and ApiConfig on each call
 * and forwarding to it, applying the io_main transformer to every returned observable.
 */
package com.normero.wopin.module.study;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class StudyTabModule implements StudyTabContract.Model {

    @SuppressWarnings("unchecked")
    @Override
    public Observable<BaseHttpListBean<StudyTabItemBean>> getStudyDetails(HashMap param) {
        // A new Api wrapper and service are built on every call, and nothing is kept between
        // requests.
        StudyTabApi paperApi = (StudyTabApi) new Api<>(StudyTabApi.class, new ApiConfig()).getApiService();
        return paperApi.getStudyDetails(param).compose(RxSchedulers.io_main());
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<BaseResponseModel> request(String id) {
        StudyTabApi paperApi = (StudyTabApi) new Api<>(StudyTabApi.class, new ApiConfig()).getApiService();
        // The id is forwarded unchanged into the path placeholder of the GET endpoint.
        return paperApi.request(id).compose(RxSchedulers.io_main());
    }


    @SuppressWarnings("unchecked")
    @Override
    public Observable<BaseHttpListBean<StudyTabTitleBean>> getStudyTitleList(HashMap param) {
        StudyTabApi paperApi = (StudyTabApi) new Api<>(StudyTabApi.class, new ApiConfig()).getApiService();
        return paperApi.getStudyTitleList(param).compose(RxSchedulers.io_main());
    }




}
