/*
 * Implements the search model by forwarding each call to SearchApiService through a newly built
 * Api with a fresh ApiConfig and composing the result with RxSchedulers.io_main(). It serves the
 * fragment's presenter and is also created directly by SearchStudyBean when the result list loads
 * a page.
 */
package com.normero.wopin.module.search;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class SearchModule implements SearchContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String s) {
        return new Api<>(SearchApiService.class, new ApiConfig())
                .getApiService().request(s).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<SearchStudyBean>> searchStudyList(HashMap params) {
        return new Api<>(SearchApiService.class, new ApiConfig())
                .getApiService().searchStudyList(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<String>> getHotKey() {
        return new Api<>(SearchApiService.class, new ApiConfig())
                .getApiService().getHotKey().compose(RxSchedulers.io_main());
    }
}
