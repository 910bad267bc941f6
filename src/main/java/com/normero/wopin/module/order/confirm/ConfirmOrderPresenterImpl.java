/*
 * Presenter of the order confirmation screen. On create it loads the address, price and coupons
 * together; later calls refresh the address, apply a coupon, change the address or submit the
 * order. Each call adds one Rx chain to mRxManage, reads from mModel and reports to mView. The
 * progress is shown on subscribe and hidden on both the success and the error path. After a coupon
 * or address change the price is fetched again, and only the price response reaches the view.
 */
package com.normero.wopin.module.order.confirm;

import android.os.Bundle;
import android.text.TextUtils;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.AddressBean;
import com.normero.wopin.module.bean.CheckoutModel;
import com.normero.wopin.module.bean.PriceBean;
import com.normero.wopin.module.bean.ReceiptBean;
import com.normero.wopin.module.mine.coupon.CouponItemBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 确认订单的首页
 */
public class ConfirmOrderPresenterImpl extends ConfirmOrderContract.ConfirmOrderPresenter {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The three initial requests start right after super.onCreate returns, with no user
        // action.
        loadOrderInfo();
    }

    /**
     * Fetches the default address alone, the same request that loadOrderInfo makes among its
     * three.
     */
    public void refreshAddress() {
        // On any failure the view gets a null address, so a stale address is never left showing
        // after a failed refresh.
        mRxManage.add(mModel.getDeaultAddress()
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                    // Only result 1 counts as success; any other code, such as 0, is treated as a
                    // failure even when data is present.
                    if (bean == null || bean.result != 1 || bean.data == null){
                        mView.showMsg("地址信息更新失败");
                        mView.showAddress(null);
                    }else{
                        //地址设置
                        mView.showAddress(bean.data);
                    }
                    // Reached on both outcomes of the response check.
                    mView.hideWaitProgress();
                }, e -> {
                    mView.showMsg("地址信息更新失败");
                    mView.showAddress(null);
                    e.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * 使用优惠券 使用之后更新价格信息 优惠之后的数值
     * */
    public void useBonus(int storeID, int couponID, Consumer callback) {
        // The price is fetched only after the coupon call emits, so the shown price always
        // reflects the applied coupon; the coupon response itself is not checked.
        mRxManage.add(mModel.useBouns(storeID,couponID)
                .flatMap(bean -> mModel.getOrderPrice())
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                    // The callback gets null for failure and a message for success, so callers
                    // must test for null.
                    if (bean == null || bean.data == null){
                        // bean here is the price response from the flatMap, not the coupon
                        // response.
                        if (callback != null){
                            callback.accept(null);
                        }
                    }else{
                        //价格设置
                        mView.showPrice(bean.data);

                        if (callback != null){
                            // The success text goes only to the callback; the view shows just the
                            // new price.
                            callback.accept("使用优惠券成功");
                        }
                    }
                    mView.hideWaitProgress();
                }, e -> {

                    // A failure of either the coupon call or the price call lands here, since
                    // flatMap passes the first error through, so the callback gets null just as
                    // for an empty price.
                    if (callback != null){
                        callback.accept(null);
                    }

                    e.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * Sends the chosen address id, then fetches the price once the update emits. The update
     * response is not checked, and the view's address is not changed here.
     */
    public void updateAddress(String addressID) {
        mRxManage.add(mModel.updateAddressOrderInfo(addressID)
                .flatMap(bean -> mModel.getOrderPrice())
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                    // A missing price leaves the previous price on screen; errors also leave it
                    // unchanged and show no message.
                    if (bean != null && bean.data != null){
                        //价格设置
                        mView.showPrice(bean.data);
                    }
                    mView.hideWaitProgress();
                }, e -> {
                    e.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }


    /**
     * @param receiveTime 配送的时间
     * @param shipnote 购物车的备注的信息
     * */
    public void commitOrder2(String paytypeid,String addressID, String receiveTime, String shipnote, ReceiptBean receiptBean,int storeId, Consumer<CheckoutModel> checkoutCallback, Consumer<Integer> cartCount) {
        // A plain HashMap: each argument is stored as given, so a null argument becomes a null
        // value under its key.
        HashMap<String,String> param = Maps.newHashMap();
        param.put("paymentType",paytypeid);
        param.put("addressId",addressID);
        param.put("receive_time",receiveTime);
        param.put("remark",shipnote);

        // need_receipt acts as a flag: any positive value sends "1", and zero or negative sends
        // "0" with no other receipt fields.
        if (receiptBean != null && receiptBean.need_receipt > 0) {
            param.put("receipt.need_receipt", "1");
            param.put("receipt.content", receiptBean.content);
            // An empty or null duty_invoice is sent as "" rather than left out.
            param.put("receipt.duty_invoice", TextUtils.isEmpty(receiptBean.duty_invoice) ? "" : receiptBean.duty_invoice);
            param.put("receipt.title", receiptBean.title);
            param.put("receipt.type", String.valueOf(receiptBean.getType()));
            // String.valueOf turns a null field into the text "null", which is what gets sent.
            param.put("receipt.opening_bank", String.valueOf(receiptBean.opening_bank));
            param.put("receipt.bank_address", String.valueOf(receiptBean.bank_address));
            param.put("receipt.receipt_phone", String.valueOf(receiptBean.receipt_phone));
            param.put("receipt.receipt_two_type", String.valueOf(receiptBean.receipt_two_type));
        } else {
            param.put("receipt.need_receipt", "0");
        }

        // Unlike the other requests, this chain has no io_main compose, so the callbacks and view
        // calls run on whichever thread the model's observable emits on.
        mRxManage.add(mModel.commitOrder(param)
                .flatMap(bean -> {
                    // Unlike useBonus, neither callback is tested for null here, so callers must
                    // pass both.
                    if (bean != null && bean.data != null) {
                        // checkoutCallback runs inside flatMap, before the cart count request, so
                        // it sees the order result even if the count fails.
                        checkoutCallback.accept(bean.data);
                        // The cart count is fetched only after a successful commit, and its result
                        // goes to cartCount.
                        return mModel.getCartCount();
                    }else{
                        // A response without data still reaches checkoutCallback, as null, before
                        // the chain fails on purpose.
                        checkoutCallback.accept(null);
                    }
                    // Sending an error here makes the error branch report a cart count of 0.
                    return Observable.error(new Throwable(""));
                })
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                    // bean.data may be null if the count response carries no data, and the
                    // callback receives it as is.
                    cartCount.accept(bean.data);
                    mView.hideWaitProgress();
                }, e -> {
                    // A failed commit request never reaches the flatMap, so in that case
                    // checkoutCallback is not called at all and only cartCount gets 0. A failed
                    // count request also gives 0 here, after checkoutCallback has already received
                    // the order.
                    cartCount.accept(0);
                    e.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }




    /**
     * 加载地址、价格和优惠券信息
     * */
    private void loadOrderInfo(){
        // merge runs the three requests at once and emits each result on arrival, so the branches
        // below must tell them apart by data type. The first error cancels the rest, and what has
        // been shown stays.
        mRxManage.add(Observable.merge(mModel.getDeaultAddress(), mModel.getOrderPrice(), mModel.getBonusInfo())
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                    // Each emission carries one of the three responses. A null response or null
                    // data is skipped, and data of any other type is ignored.
                    if(bean != null && bean.data != null){

                        if(bean.data instanceof AddressBean){
                            //地址设置
                            mView.showAddress((AddressBean) bean.data);

                        }else if(bean.data instanceof PriceBean){
                            //价格设置
                            mView.showPrice((PriceBean) bean.data);

                        }else if(bean.data instanceof  ConfirmOrderCouponListBean){
                            //优惠券的设置
                            mView.showCoupons(flattenCoupons(((ConfirmOrderCouponListBean)bean.data).totalStoreBonus));
                        }
                    }
                    // hideWaitProgress runs after every emission, so the progress can hide before
                    // all three results are in.
                    mView.hideWaitProgress();
                }, e -> {
                    e.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * Flattens stores into one coupon list and stamps each coupon with its store. Throws if
     * couponList or a bonusList is null; a store with an empty list adds nothing.
     */
    private ArrayList<CouponItemBean> flattenCoupons(ArrayList<ConfirmOrderCouponListBean.StoreBonus> couponList) {
        // Coupons keep the order of the stores and then of each store's list: store A with two
        // coupons and store B with one give A1, A2, B1.
        ArrayList<CouponItemBean> result = new ArrayList<>();

        for (ConfirmOrderCouponListBean.StoreBonus bean : couponList) {
            for (CouponItemBean coupon : bean.bonusList) {
                // The coupon objects from the response are changed in place, so the objects passed
                // to showCoupons carry their store id and name.
                coupon.storeId = bean.storeId;
                coupon.store_name = bean.storeName;
                result.add(coupon);
            }
        }

        return result;
    }
}
