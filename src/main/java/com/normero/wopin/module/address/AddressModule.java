/*
 * Implements the address model by passing each call to the Retrofit API. RxSchedulers.io_main
 * moves the work to an io thread and delivers results on the main thread.
 */
package com.normero.wopin.module.address;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.address.bean.AddressItemBean;
import com.normero.wopin.module.address.bean.AreaPickerBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Every call goes to the shop server (ApiConfig), works on io and answers on the main thread.
 */
public class AddressModule implements AddressContract.Model {

    /**
     * A new Api and service are built for each request, so nothing is shared between calls.
     */
    private AddressApi api() {
        return new Api<>(AddressApi.class, new ApiConfig()).getApiService();
    }

    @Override
    public Observable<BaseHttpListBean<AddressItemBean>> getAddressList() {
        // Nothing is sent until the presenter subscribes to the returned Observable.
        return api().getAddressList().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> addAddress(Map<String, String> options) {
        return api().addAddress(options).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> editAddress(Map<String, String> options) {
        return api().editAddress(options).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> deleteAddress(int addrId) {
        return api().deleteAddress(addrId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<AreaPickerBean>> getCityData(int parentid) {
        // The picker passes the id of the level it just picked to get the next level.
        return api().getCityData(parentid).compose(RxSchedulers.io_main());
    }
}
