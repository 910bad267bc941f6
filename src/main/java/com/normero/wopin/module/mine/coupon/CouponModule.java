/*
 * Implements the coupon model. Each call builds a new Api over CouponApi with a fresh ApiConfig,
 * calls the matching endpoint and applies the RxSchedulers.io_main() transformer, so callers get a
 * ready Observable without handling threading themselves.
 */
package com.normero.wopin.module.mine.coupon;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

public class CouponModule implements CouponContract.Model {


    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<CouponApi>(CouponApi.class, new ApiConfig())
                .getApiService()
                .request(url)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<CouponCountBean>> getCouponCount() {
        return new Api<CouponApi>(CouponApi.class, new ApiConfig())
                .getApiService()
                .getCouponCount()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<CouponItemBean>> getCouponList(int page, int type) {
        return new Api<CouponApi>(CouponApi.class, new ApiConfig())
                .getApiService()
                .getCouponList(page, type)
                .compose(RxSchedulers.io_main());
    }
}
