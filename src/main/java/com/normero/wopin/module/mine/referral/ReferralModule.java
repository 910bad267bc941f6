/*
 * Implements the referral model by building a fresh Retrofit service from ApiConfig on every call.
 * It applies RxSchedulers.io_main to each returned Observable, so callers subscribe to it
 * directly.
 */
package com.normero.wopin.module.mine.referral;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ReferralModule implements ReferralContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<>(ReferralApi.class, new ApiConfig())
                .getApiService()
                .request(url)
                .compose(RxSchedulers.io_main());
    }

    /**
     * ReferralItemBean.getPageAt creates a new module instance for each page, so no state is kept
     * between pages.
     */
    @Override
    public Observable<BaseHttpListBean<ReferralItemBean>> getReferralList(HashMap<String, String> body) {
        return new Api<>(ReferralApi.class, new ApiConfig())
                .getApiService()
                .getReferralList(body)
                .compose(RxSchedulers.io_main());
    }
}
