/*
 * Runs the apply screen's three requests: loading an order, submitting a goods return and
 * submitting a refund. Each one shows a wait indicator on subscribe, passes the caller a result
 * through a Consumer and hides the indicator after both success and error. Subscriptions are kept
 * in mRxManage. The two submits count a response as success only when result equals 1. They then
 * post an OrderAftersalesEvent before calling back true. Otherwise they call back false and show
 * the server message or a fallback text.
 */
package com.normero.wopin.module.order.aftersales.apply;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.event.OrderAftersalesEvent;
import com.normero.wopin.module.order.aftersales.ReturnGoodsModel;
import com.normero.wopin.module.order.aftersales.ReturnedOrder;
import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AftersalesApplyPresenter extends AftersalesApplyContract.AftersalesApplyBasePresenter {
    public void loadOrderDetail(String sn, Consumer<OrderBean> consumer) {
        mRxManage.add(mModel.getOrderDetail(sn)
        .doOnSubscribe(m -> mView.showWaitProgress())
        .subscribe(bean -> {
            // A null response and a null data field both reach the consumer as null, which the
            // fragment treats as nothing to show.
            consumer.accept(bean == null || bean.data == null ? null : bean.data);
            mView.hideWaitProgress();
        }, throwable -> {
            consumer.accept(null);
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }

    public void confirmCancelGoods(ReturnGoodsModel returnedOrder, Consumer<Boolean> consumer) {
        mRxManage.add(mModel.confrimCancelGoodsOrder(returnedOrder)
                .doOnSubscribe(m -> mView.showWaitProgress())
                .subscribe(bean -> {
                    // Success needs a non-null response with result 1. For example, result 0 with
                    // a message calls back false and shows that message.
                    if (bean != null && bean.result == 1) {
                        // The event is posted before the consumer runs, so bus listeners are
                        // notified before the caller's own follow-up.
                        EventBus.getInstance().postEvent(new OrderAftersalesEvent(0));
                        consumer.accept(true);
                    } else {
                        consumer.accept(false);
                        // When there is no response body, a fixed retry prompt is shown instead of
                        // a server message.
                        mView.showMsg(bean == null ? "退货失败，请重试！" : bean.message);
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    // Network and parsing errors also call back false, so the caller sees one
                    // failure signal for every kind of error.
                    consumer.accept(false);
                    mView.showMsg(throwable.getMessage());
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    public void confirmCancelMoney(ReturnedOrder returnedOrder, Consumer<Boolean> consumer) {
        // Only these five fields are sent. refund_way is always original, whatever
        // returnedOrder.refund_way holds.
        HashMap<String, String> params = Maps.newHashMap();
        params.put("order_sn", returnedOrder.order_sn);
        // String.valueOf on the price gives text such as 25.0 for 25, and the text null when the
        // field is unset.
        params.put("refund_price", String.valueOf(returnedOrder.refund_price));
        params.put("customer_remark", returnedOrder.customer_remark);
        params.put("refund_reason", returnedOrder.refund_reason);
        params.put("refund_way", "original");
        mRxManage.add(mModel.confrimCancelMoneyOrder(params)
                .doOnSubscribe(m -> mView.showWaitProgress())
                .subscribe(bean -> {
                    // This uses the same result-equals-1 rule as confirmCancelGoods, followed by
                    // the same event and callback order.
                    if (bean != null && bean.result == 1) {
                        EventBus.getInstance().postEvent(new OrderAftersalesEvent(0));
                        consumer.accept(true);
                    } else {
                        consumer.accept(false);
                        mView.showMsg(bean == null ? "退款失败，请重试！" : bean.message);
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    consumer.accept(false);
                    mView.showMsg(throwable.getMessage());
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }
}
