/*
 * Implements the chat model by building a new Api service from ApiConfig on each call.
 * getServerList returns the bare Observable and leaves threading to ImChatPresenter, which applies
 * RxSchedulers.io_main, whereas request applies io_main itself.
 */
package com.normero.wopin.module.im;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.im.list.ImListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ImModule implements ImContract.Model{

    @Override
    public Observable<BaseHttpListBean<ImListBean>> getServerList(HashMap params) {
        return new Api<>(ImApi.class, new ApiConfig()).getApiService().getServerList(params);
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<>(ImApi.class, new ApiConfig()).getApiService().request(url).compose(RxSchedulers.io_main());
    }

}
