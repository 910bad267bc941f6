/*
 * Runs the order detail calls through mModel and hands a plain result to a caller-supplied
 * Consumer. Any failure becomes null or false, so the UI never receives an error. Each
 * subscription is added to mRxManage. The detail and receipt calls show the wait progress on
 * subscribe and hide it after the callback on both the success and error paths. The delivery call
 * shows no progress.
 */
package com.normero.wopin.module.order.details;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.order.delivery.OrderDeliveryBean;

import io.reactivex.functions.Consumer;

public class OrderDetailsPresenter extends OrderDetailsContract.OrderDetailsBasePresenter {

    /**
     * 获取订单详情
     */
    public void loadOrderDetail(String ordersn, Consumer<OrderBean> uiBack) {

        // The callback receives null in three cases: a null envelope, a result other than 1, or
        // null data. Callers must therefore treat null as "no order".
        mRxManage.add(mModel.getOrderDetail(ordersn)
                .compose(RxSchedulers.io_main())
                .doOnSubscribe((d) -> mView.showWaitProgress())
                .subscribe((dataT) -> {

                            if (dataT == null || dataT.result != 1 || dataT.data == null)
                                uiBack.accept(null);
                            else {
                                uiBack.accept(dataT.data);
                            }
                            mView.hideWaitProgress();
                        },
                        (throwable) -> {
                            uiBack.accept(null);
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        }));
    }


    /**
     * 确认收货
     */
    public void confirmOrder2(String ordersn, Consumer<Boolean> uiBack) {
        // Only result == 1 maps to true. For example, a result of 0, a null envelope or any thrown
        // error yields false.
        mRxManage.add(mModel.confirmOrder(ordersn)
                .doOnSubscribe((d) -> mView.showWaitProgress())
                .subscribe((dataT) -> {
                            if (dataT == null || dataT.result != 1)
                                uiBack.accept(false);
                            else
                                uiBack.accept(true);

                            mView.hideWaitProgress();
                        },
                        (throwable) -> {
                            uiBack.accept(false);
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        }));
    }

    /**
     * 获取订单物流数据
     */
    public void loadDelivery(String ordersn, Consumer<OrderDeliveryBean> uiBack) {
        mRxManage.add(mModel.getDelivery(ordersn)
                .subscribe((dataT) -> {

                            // Unlike loadOrderDetail, data is not checked here, so a result of 1
                            // with null data still delivers null to the callback.
                            if (dataT == null || dataT.result != 1)
                                uiBack.accept(null);
                            else {

                                uiBack.accept(dataT.data);
                            }
                        },
                        (throwable) -> {
                            uiBack.accept(null);
                            throwable.printStackTrace();
                        }));
    }
}
