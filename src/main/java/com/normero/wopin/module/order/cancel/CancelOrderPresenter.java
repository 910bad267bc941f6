/*
 * Runs the cancel request for an order and turns the response into view updates: a wait indicator
 * during the call, then either an order-update event followed by pop, or an error message.
 */
package com.normero.wopin.module.order.cancel;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.bean.OrderAllowableBean;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.annotation.OrderStatus;
import com.normero.wopin.module.event.UpOrderEvent;

/**
 * <p>描述：取消订单presenter</p>
 * 功能：处理取消订单逻辑，成功后通过EventBus更新订单<br>
 */
public class CancelOrderPresenter extends CancelOrderContract.CancelOrderBasePresenter {
    public void submitCancel(OrderBean orderBean, String reason) {
        // orderBean must not be null, since its sn is read before the request is built; the
        // subscription is kept in mRxManage.
        mRxManage.add(mModel.cancelOrder(orderBean.sn, reason).doOnSubscribe(disposable -> {
            mView.showWaitProgress();
        }).subscribe(response -> {
            // Only result 1 counts as success; any other code shows the server's message text.
            if (response != null && response.result == 1) {
                // The order's own allowable object is changed in place and then sent in the event,
                // so the caller's OrderBean also ends with allowCancel false.
                OrderAllowableBean allowable = orderBean.operateAllowable;
                allowable.allowCancel = false;
                EventBus.getInstance().postEvent(new UpOrderEvent(
                        orderBean.order_id,
                        allowable,
                        OrderStatus.getOrderStateStr("CANCELLED")));
                mView.showMsg("成功取消订单！");
                mView.pop();
            } else {
                mView.showMsg(response == null ? "取消订单失败,请重试！" : response.message);

            }

            // Runs after either branch; on success pop has already been called by this point.
            mView.hideWaitProgress();

        }, throwable -> {
            // Network or parsing errors end here with a generic retry message.
            throwable.printStackTrace();
            mView.hideWaitProgress();
            mView.showMsg("取消订单失败,请重试！");
        }));

    }


}
