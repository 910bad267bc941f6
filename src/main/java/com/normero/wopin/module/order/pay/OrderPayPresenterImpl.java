/*
 * Runs the three payment requests for the fragments. Each call shows the wait progress on
 * subscription, hands the result to the caller's callback and hides the progress afterwards. The
 * subscription is kept in mRxManage.
 */
package com.normero.wopin.module.order.pay;

import com.normero.wopin.module.bean.PaymentMethodBean;

import io.reactivex.functions.Consumer;

public class OrderPayPresenterImpl extends OrderPayContract.OrderPayPresenter {
    public void fetchPaymentMethods(Consumer<PaymentMethodBean> callback) {
        mRxManage.add(mModel.getPaymentAndShip()
        .doOnSubscribe(d->{
            mView.showWaitProgress();
        }).subscribe(t->{
            // Passes only the response's data, or null when the response itself is null.
            callback.accept(t==null?null:t.data);
            mView.hideWaitProgress();
        }, e->{
            // Errors reach the callback as null, the same value as an empty answer, so callers
            // treat both alike.
            callback.accept(null);
            e.printStackTrace();
            mView.hideWaitProgress();
        }));
    }

    public void fetchPaySign(String sn, int payment_method_id,String tradeType,Consumer<String> callback) {
        mRxManage.add(mModel.getPaySign(sn, payment_method_id,tradeType)
                .doOnSubscribe(d->{
                    mView.showWaitProgress();
                }).subscribe(t->{
                    callback.accept(t==null?null:t.data);
                    mView.hideWaitProgress();
                }, e->{
                    callback.accept(null);
                    e.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    public void sendGifs2(String orderSn, String phone, Consumer callback) {
        mRxManage.add(mModel.sendGifs(orderSn,phone)
                .doOnSubscribe(d->{
                    mView.showWaitProgress();
                }).subscribe(t->{
                    // Unlike the other two calls, this one passes the whole response, so the
                    // caller can check its result field.
                    callback.accept(t);
                    mView.hideWaitProgress();
                }, e->{
                    callback.accept(null);
                    e.printStackTrace();
                    mView.hideWaitProgress();
                }));

    }
}
