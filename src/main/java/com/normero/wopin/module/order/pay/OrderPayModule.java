/*
 * Implements the model. Each call creates a fresh Api client for PaymentApi with ApiConfig and
 * returns the endpoint's Observable passed through RxSchedulers.io_main(). No request runs until
 * the presenter subscribes.
 */
package com.normero.wopin.module.order.pay;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.PaymentMethodBean;

import io.reactivex.Observable;

public class OrderPayModule implements OrderPayContract.Model{

    @Override
    public Observable<BaseHttpBean<String>> getPaySign(String sn, int payment_method_id,String tradeType) {
        // The arguments pass straight through to the sn, payment_method_id and trade_type query
        // parameters.
        return new Api<>(PaymentApi.class, new ApiConfig()).getApiService().getPaySign(sn, payment_method_id,tradeType)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<PaymentMethodBean>> getPaymentAndShip() {
        return new Api<>(PaymentApi.class, new ApiConfig()).getApiService().getPaymentAndShip()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> sendGifs(String sn, String phone) {
        return new Api<>(PaymentApi.class, new ApiConfig()).getApiService().sendGifs(sn,phone)
                .compose(RxSchedulers.io_main());
    }
}
