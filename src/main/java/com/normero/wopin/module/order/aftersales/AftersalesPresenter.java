/*
 * Fetches a refund record through the model and shows a wait indicator while the request runs. It
 * hands the record's data, or null on any failure, to the caller's callback.
 */
package com.normero.wopin.module.order.aftersales;

import com.normero.wopin.module.order.bean.BackOrderDatail;

import io.reactivex.functions.Consumer;

public class AftersalesPresenter extends AftersalesContract.AftersalesBasePresenter {
    public void requestBackOrderDetail(String orderSn, Consumer<BackOrderDatail.DataBean> callback) {
        // The subscription is kept in mRxManage. On both paths the callback runs before the
        // indicator is hidden.
        mRxManage.add(mModel.getBackOrderDetail(orderSn)
                .doOnSubscribe(m -> mView.showWaitProgress())
                .subscribe(bean -> {
                    // A null response and a response with null data both reach the callback as
                    // null.
                    callback.accept(bean == null || bean.getData() == null ? null : bean.getData());
                    mView.hideWaitProgress();
                }, throwable -> {
                    callback.accept(null);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }
}
