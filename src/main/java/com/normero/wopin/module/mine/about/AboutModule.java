/*
 * Implements the about model by building a fresh Api client from a new ApiConfig for each call.
 * Each method returns the service's Observable composed with RxSchedulers.io_main(), ready for the
 * presenter to subscribe.
 */
package com.normero.wopin.module.mine.about;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class AboutModule implements AboutContract.Model{

    @Override
    public Observable<BaseHttpBean> addFeedback(HashMap options) {
        Api<AboutApiService> apiApi = new Api<>(AboutApiService.class, new ApiConfig());
        return apiApi.getApiService().addFeedback(options).compose(RxSchedulers.<BaseHttpBean>io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String name) {
        Api<AboutApiService> apiApi = new Api<>(AboutApiService.class, new ApiConfig());
        return apiApi.getApiService().request(name).compose(RxSchedulers.<BaseResponseModel>io_main());
    }
}
