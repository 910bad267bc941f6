/*
 * Sends the confirm-receipt request for one order. On success it broadcasts a LikeEvent and an
 * UpOrderEvent so other screens can update that order's allowed actions and its completed status.
 * On failure it only reports the error message.
 */
package com.normero.wopin.module.distributor.order;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.bean.OrderAllowableBean;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.annotation.OrderStatus;
import com.normero.wopin.module.event.LikeEvent;
import com.normero.wopin.module.event.UpOrderEvent;

public class ConfirmOrderPresenter extends DistributorOrderListContract.DistributorOrderListPresenter {

    public void confirmReceipt(OrderBean data) {
        // The progress dialog appears on subscribe and is hidden in both the success and the error
        // branch. The subscription is added to mRxManage.
        mRxManage.add(mModel.confirmOrder(data.sn).doOnSubscribe(disposable -> {
            mView.showWaitProgress();
        }).subscribe(baseHttpBean -> {
            EventBus.getInstance().postEvent(new LikeEvent(1));
            mView.showMsg("确认收货成功!");
            OrderAllowableBean operateAllowable = data.operateAllowable;
            // Changes the order's own allowable object in place before posting it, so the bound
            // OrderBean no longer offers confirm receipt.
            operateAllowable.allowRog = false;
            EventBus.getInstance().postEvent(new UpOrderEvent(data.order_id, operateAllowable, OrderStatus.getOrderStateStr("COMPLETE")));
            mView.hideWaitProgress();
        }, throwable -> {
            throwable.printStackTrace();
            mView.hideWaitProgress();
            mView.showMsg(throwable.getMessage());
        }));
    }
}
