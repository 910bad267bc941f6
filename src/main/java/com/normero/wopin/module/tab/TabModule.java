/*
 * Fulfils the tab model by building a fresh TabApiService from Api and ApiConfig on every call and
 * returning its observable. Only request(url) adds the io_main scheduler composition. The cart
 * count and message title calls return the service's observable unchanged, so their callers must
 * choose threads.
 */
package com.normero.wopin.module.tab;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.notifycation.NotificationTitleBean;

import io.reactivex.Observable;

public class TabModule implements TabContract.Model {
    @Override
    public Observable<BaseHttpBean<Integer>> getCartCount() {
        TabApiService cartApiService = new Api<>(TabApiService.class, new ApiConfig()).getApiService();
        return cartApiService.getCartCount();
    }

    @Override
    public Observable<BaseHttpListBean<NotificationTitleBean>> getMessageTitleList() {
        TabApiService cartApiService = new Api<>(TabApiService.class, new ApiConfig()).getApiService();
        return cartApiService.getMessageTitleList();
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        TabApiService cartApiService = new Api<>(TabApiService.class, new ApiConfig()).getApiService();
        // Unlike the two calls above, this one is composed with io_main before it is returned.
        return cartApiService.request(url).compose(RxSchedulers.io_main());
    }

}
