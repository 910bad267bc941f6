/*
 * Handles the list row's confirm-receipt action by sending the rog request. On any emitted
 * response, it announces the change over the app EventBus so open order lists reload. The order
 * bean's allowables are edited in place before being broadcast.
 */
package com.normero.wopin.module.order.list;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.bean.OrderAllowableBean;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.annotation.OrderStatus;
import com.normero.wopin.module.event.LikeEvent;
import com.normero.wopin.module.event.UpOrderEvent;

public class OrderListActionPresenter extends OrderListContract.OrderListPresenter {

    public void confirmReceipt(OrderBean item){
        mRxManage.add(mModel.confirmOrder(item.sn)
                .doOnSubscribe((d) -> mView.showWaitProgress())
                .subscribe((result) -> {
                    EventBus.getInstance().postEvent(new LikeEvent(1));
                    mView.showMsg("确认收货成功!");
                    // item.operateAllowable must be non-null. allowRog is cleared on the shared
                    // bean itself, and that same object goes out in UpOrderEvent together with the
                    // COMPLETE status text.
                    OrderAllowableBean operateAllowable = item.operateAllowable;
                    operateAllowable.allowRog = false;
                    EventBus.getInstance().postEvent(new UpOrderEvent(item.order_id, operateAllowable,OrderStatus.getOrderStateStr("COMPLETE")));
                    mView.hideWaitProgress();
                },throwable -> {
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                    mView.showMsg(throwable.getMessage());
                }));
    }
}
