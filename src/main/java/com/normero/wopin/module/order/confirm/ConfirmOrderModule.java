/*
 * Model behind order confirmation that sends each checkout request through a new Api client built
 * from ConfirmOrderService and ApiConfig. The methods for order submission, address request and
 * cart count add io_main, so they run in the background and deliver on the main thread. Bonus
 * info, default address, order price, address update and coupon use return the raw observable, so
 * the caller chooses the threads.
 */
package com.normero.wopin.module.order.confirm;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.AddressBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.CheckoutModel;
import com.normero.wopin.module.bean.PriceBean;

import io.reactivex.Observable;

import java.util.Map;

public class ConfirmOrderModule implements ConfirmOrderContract.Model {

    @Override
    public Observable<BaseHttpBean<CheckoutModel>> commitOrder(Map<String, String> map) {
        // The map holds the order fields as strings, passed unchanged as the request body
        // parameters.
        return new Api<>(ConfirmOrderService.class, new ApiConfig()).getApiService().commitOrder(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String addrId) {
        return new Api<>(ConfirmOrderService.class, new ApiConfig()).getApiService().request(addrId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<ConfirmOrderCouponListBean>> getBonusInfo() {
        // Without io_main, the subscriber decides where this request runs and where its result
        // arrives.
        return new Api<>(ConfirmOrderService.class, new ApiConfig()).getApiService().getBonusInfo();
    }

    @Override
    public Observable<BaseHttpBean<Integer>> getCartCount() {
        // The returned count is what submitOrder passes on in a CartSumEvent.
        return new Api<>(ConfirmOrderService.class, new ApiConfig()).getApiService().getCartCount().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<AddressBean>> getDeaultAddress() {
        return new Api<>(ConfirmOrderService.class, new ApiConfig()).getApiService().getDeaultAddress();
    }

    @Override
    public Observable<BaseHttpBean<PriceBean>> getOrderPrice() {
        return new Api<>(ConfirmOrderService.class, new ApiConfig()).getApiService().getOrderPrice();
    }

    @Override
    public Observable<BaseHttpBean> updateAddressOrderInfo(String addr) {
        return new Api<>(ConfirmOrderService.class, new ApiConfig()).getApiService().updateAddressOrderInfo(addr);
    }

    @Override
    public Observable<BaseHttpBean> useBouns(int storeId, int bonusId) {
        // storeId and bonusId pass straight through; the checkout screen sends bonusId 0 to cancel
        // a coupon.
        return new Api<>(ConfirmOrderService.class, new ApiConfig()).getApiService().useBouns(storeId, bonusId);
    }
}
