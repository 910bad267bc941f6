/*
 * Implements the receipt model by forwarding each call to a Retrofit service built from ReceiptApi
 * and ApiConfig. Every call builds a fresh Api instance and applies the shared
 * RxSchedulers.io_main transformer to the result. The HTTP request runs only when the caller
 * subscribes to the returned Observable.
 */
package com.normero.wopin.module.order.receipt;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.ReceiptBean;

import io.reactivex.Observable;

public class ReceiptModule implements ReceiptContract.Model {

    @Override
    public Observable<BaseHttpBean<ReceiptBean>> addReceipt(String title, String content, String duty, int type) {

        return new Api<>(ReceiptApi.class, new ApiConfig()).getApiService()
                .addReceipt(title, content, duty, type)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<Object>> getReceiptList() {

        return  new Api<>(ReceiptApi.class, new ApiConfig()).getApiService()
                .getReceiptList()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return  new Api<>(ReceiptApi.class, new ApiConfig()).getApiService()
                .request(id)
                .compose(RxSchedulers.io_main());
    }
}
