/*
 * Fetches one page of pay records of a given type by building the pay list API against ApiConfig2
 * and composing RxSchedulers.io_main onto the request.
 */
package com.normero.wopin.module.distributor.pay;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig2;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

//流水记录
public class DistributorPayModule implements DistributorPayContract.Model {
    @Override
    public Observable<BaseHttpListBean<PayListItemBean>> getPaylist(int type, int page) {
        // A new Api instance is built on every call.
        return new Api<PayListApi>(PayListApi.class, new ApiConfig2())
                .getApiService().getPaylist(type, page).compose(RxSchedulers.io_main());
    }
}
