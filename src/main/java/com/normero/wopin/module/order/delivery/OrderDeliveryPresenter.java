/*
 * Runs the delivery request and keeps the subscription in mRxManage. The wait indicator is shown
 * on subscribe and hidden after either outcome. A failure passes null to showDelivery, so the
 * empty view appears.
 */
package com.normero.wopin.module.order.delivery;

public class OrderDeliveryPresenter extends OrderDeliveryContract.OrderDeliveryBasePresenter{

    public void loadDelivery(String orderSn){
        mRxManage.add(mModel.getDelivery(orderSn).doOnSubscribe(__ -> mView.showWaitProgress()).subscribe(bean -> {
            mView.showDelivery(bean == null ? null : bean.data);
            mView.hideWaitProgress();
        }, e -> {
            mView.showDelivery(null);
            mView.hideWaitProgress();
            e.printStackTrace();
        }));
    }

}
