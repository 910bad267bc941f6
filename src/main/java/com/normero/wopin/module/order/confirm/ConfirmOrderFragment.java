/*
 * Order checkout screen built from the cart beans passed in its arguments. initView flattens those
 * cart products into the goods list and wires the address, coupon, receipt, service and submit
 * actions. The presenter fills the address, price and coupon fields through the view callbacks.
 * addrId, coupons and receipt are shared between those callbacks, the picker screens and
 * submitOrder. Payment success or cancel events close the screen.
 */
package com.normero.wopin.module.order.confirm;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.module.payment.PayStatusEvent;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderDetailBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.address.AddressEditFragment;
import com.normero.wopin.module.address.AddressListFragment;
import com.normero.wopin.module.bean.AddressBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.CouponBean;
import com.normero.wopin.module.bean.PriceBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.bean.ReceiptBean;
import com.normero.wopin.module.event.CartSumEvent;
import com.normero.wopin.module.event.ConfirmOrderEvent;
import com.normero.wopin.module.event.PayCancelEvent;
import com.normero.wopin.module.im.list.ImListFragment;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.mine.coupon.CouponFragment;
import com.normero.wopin.module.mine.coupon.CouponItemBean;
import com.normero.wopin.module.order.confirm.list.ConfirmOrderGoodBean;
import com.normero.wopin.module.order.confirm.list.ConfirmOrderGoodVH;
import com.normero.wopin.module.order.pay.OrderPayActivity;
import com.normero.wopin.module.order.pay.OrderPaySuccessFragment;
import com.normero.wopin.module.order.receipt.ReceiptFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 用途：填写并核对订单信息
 */
@ActivityFragmentInject(contentViewId = R.layout.order_confirm_fragment)
public class ConfirmOrderFragment extends BaseFragment<ConfirmOrderPresenterImpl, ConfirmOrderModule> implements ConfirmOrderContract.ConfirmOrderView {

    /**
     * Set in initView; every view method writes through it, so none may run before initView.
     */
    private OrderDetailBinding binding;

    // 收货地址id
    private int addrId;

    /**
     * The address currently shown, kept in step with addrId by showAddress.
     */
    private AddressBean address;

    /**
     * The same list object is handed to CouponFragment, and the check flags on its items are
     * changed in place by the discount and coupon handlers.
     */
    private ArrayList<CouponItemBean> coupons;
    /**
     * Starts as an empty bean so the receipt picker and order submission have an object before the
     * user chooses anything.
     */
    private ReceiptBean receipt = new ReceiptBean();

    /**
     * Index into deliveryTypeOptions; the chosen text itself, not the index, is sent with the
     * order.
     */
    private int deliveryTypeIndex = 0;
    private String[] deliveryTypeOptions = {"任意时间","仅工作日","仅休息日"};

    /**
     * Set only after the user confirms leaving, so the following pop is not caught again by
     * onBackPressedSupport.
     */
    private boolean exitConfirmed = false;

    /**
     * The cart list travels as a Serializable argument under the key cartDataList, which initView
     * reads back.
     */
    public static ConfirmOrderFragment newInstance(ArrayList<CartBean> cartDataList) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("cartDataList", cartDataList);
        fragment.setArguments(args);
        return fragment;
    }

    //submit order
    private int bonusType = 0;
    /**
     * Submits the order with the bonusType field value, so a guest is sent to login and an order
     * with no address is refused before any request.
     */
    private void submitOrder(){

        if(!AppUtils.isLoggedIn(mContext)) {
            showMsg("请登录后操作");
            start(LoginFragment.newInstance());
            return;
        }

        // addrId is 0 until showAddress receives a non-null address, and showAddress sets it back
        // to 0 for null.
        if(addrId == 0){
            showMsg("请选择收货地址！");
            return;
        }

        // One-element arrays let the lambdas write these values. The first callback fills them and
        // the second reads them, so the second only sees real values if the first has already run.
        final double[] totalPrice = {0};
        final String[] tradeSn = {""};

        // Payment mode is always online, and the address id is sent as a string.
        mPresenter.commitOrder2(
                "online",
                ""+addrId,
                deliveryTypeOptions[deliveryTypeIndex],
                binding.remarkEdit.getText().toString(),
                receipt,
                bonusType,
                data->{
                // A missing response or price detail only shows an error; no ConfirmOrderEvent is
                // posted, and the price stays 0.
                if (data == null || data.price_detail == null) {
                    showMsg("订单创建失败！");
                    return;
                }
                totalPrice[0] = data.price_detail.total_price;
                tradeSn[0] = data.trade_sn;
                EventBus.getInstance().postEvent(new ConfirmOrderEvent(true));
            },cartNum->{
                EventBus.getInstance().postEvent(new CartSumEvent(cartNum));
                // A total of 0 or less, for example an order fully covered by a coupon, goes
                // straight to the success page in place of this screen. A total of 25.50 opens
                // OrderPayActivity with 25.50 and the trade serial.
                if(totalPrice[0] <= 0){
                    startWithPop(OrderPaySuccessFragment.newInstance(tradeSn[0]));
                }else{
                    OrderPayActivity.start(mContext, totalPrice[0], tradeSn[0], true);
                }
            });
    }

    /**
     * Flattens the products of every cart bean into one list, one entry per product. A null or
     * empty list returns early, and cart beans with no products are skipped.
     */
    private void loadCartGoods(ArrayList<CartBean> data) {
        if (data != null) {
            if(data.size() <= 0){
                return;
            }
            ArrayList<ConfirmOrderGoodBean> dataList = new ArrayList<>();
            for (CartBean cartBean : data) {
                if(cartBean.productList == null || cartBean.productList.isEmpty()){
                    continue;
                }
                for (ProductListBean productListBean : cartBean.productList) {
                    ConfirmOrderGoodBean cobb = new ConfirmOrderGoodBean();
                    cobb.goodBean = productListBean;
                    dataList.add(cobb);
                }
            }
            // Drops the footer and replaces any earlier rows with the new list.
            binding.orderGoodsList.setItemView(ConfirmOrderGoodVH.class).setFooterView(null).replaceData(dataList);

            // Adds the divider only once, so calling this again does not stack extra dividers.
            if(binding.orderGoodsList.getItemDecorationCount() <= 0) {
                DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
                decoration.setDrawable(getResources().getDrawable(R.drawable.good_grid_list_divider));
                binding.orderGoodsList.addItemDecoration(decoration);
            }
            // Counts product entries, not quantities: two stores with 2 and 3 products show 共5件.
            binding.goodsCountText.setText(String.format("共%d件", dataList.size()));
        }
    }

    /**
     * Stores the address and shows it, or for null clears the selection and shows the empty prompt
     * so submitOrder refuses to proceed.
     */
    @Override
    public void showAddress(AddressBean address) {
        if(address == null){
            this.address = null;
            addrId = 0;
            binding.emptyAddressText.setVisibility(View.VISIBLE);
            binding.addressLayout.setVisibility(View.GONE);
            return;
        }

        this.address = address;
        this.addrId = address.addr_id;

        binding.emptyAddressText.setVisibility(View.GONE);
        binding.addressLayout.setVisibility(View.VISIBLE);

        binding.nameText.setText(address.name);
        // Falls back to the landline when the mobile number is null or empty.
        binding.mobileText.setText(!TextUtils.isEmpty(address.mobile) ? address.mobile: address.tel);
        // Parts are joined with single spaces in this fixed order; a null part shows up as the
        // text null.
        binding.addressText.setText(address.city+" "+ address.province +" "+ address.region+" "+address.town+" "+address.addr);
        // Passes the new address id on to the presenter after the address has been shown.
        mPresenter.updateAddress(String.valueOf(address.addr_id));
    }

    @Override
    public void showPrice(PriceBean priceBean) {
        // A null price shows every amount as 0.00, and each amount is formatted to two decimals,
        // so 12.5 is shown as 12.50.
        binding.shippingAmountText.setText(String.format("+¥ %.2f", priceBean == null ? 0 : priceBean.freight_price));
        binding.disAmountText.setText(String.format("-¥ %.2f", priceBean == null ? 0 : priceBean.discount_price));
        // The total appears in two places, plain here and with the currency sign below.
        binding.amountText.setText(String.format("%.2f", priceBean == null ? 0 : priceBean.total_price));
        binding.orderItemPriceText.setText(String.format("¥ %.2f", priceBean == null ? 0 : priceBean.total_price));
    }

    @Override
    public void showCoupons(ArrayList<CouponItemBean> coupons) {
        // Keeps the reference so later checks and unchecks affect the same objects the picker
        // shows.
        this.coupons = coupons;
        binding.couponText.setText(String.format("您有%d张优惠券可用", coupons == null ? 0 : coupons.size()));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (OrderDetailBinding) viewDataBinding;

        EventBus.getInstance().register(this);

        // Requires the arguments set by newInstance; a fragment created any other way has null
        // arguments and fails here.
        ArrayList<CartBean> cartDataList = (ArrayList<CartBean>) getArguments().getSerializable("cartDataList");

        binding.topBar.actionbarTitle.setText("编辑订单");
        binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        binding.emptyAddressText.setOnClickListener(v -> {
            // A null bean opens the editor for a new address, and after saving the presenter
            // reloads the address.
            start(AddressEditFragment.newInstance(null, bean -> {
                mPresenter.refreshAddress();
            }));
        });
        binding.addressLayout.setOnClickListener(v -> {
                    selectAddress();
                });
        // Chooses the agent discount instead of a coupon. The icons change right away, and after a
        // non-null result every coupon is unchecked. A null coupon list is treated as empty.
        binding.agentDiscountButton.setOnClickListener(v -> {
            binding.agentDiscountButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.site_chose_on, 0, 0, 0);
            binding.couponChoiceButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.site_chose, 0, 0, 0);

            mPresenter.useBonus(1, 0, total-> {
                if(total == null){
                    return;
                }
                for (CouponBean couponBean : coupons == null ? new ArrayList<CouponItemBean>() : coupons) {
                    if(couponBean == null){
                        continue;
                    }
                    couponBean.check = false;
                }
                binding.couponText.setText(String.format("您有%d张优惠券可用", coupons == null ? 0 : coupons.size()));
            });
        });
        // Both pickers open a separate screen and get their result back through a callback.
        binding.bounsLayout.setOnClickListener(v -> selectCoupon());
        binding.receiptContainerLayout.setOnClickListener(v -> selectReceipt());

        binding.submitOrderButton.setOnClickListener(v -> {
            submitOrder();
        });

        // Runs once per initView, after all listeners are set.
        loadCartGoods(cartDataList);

        //服务热线和联系我
        binding.serviceTelLayout.setOnClickListener(v->{
            // A new dialog is inflated on every tap, and tapping its background dismisses it.
            View serverView = LayoutInflater.from(v.getContext()).inflate(R.layout.order_confirm_server_dialog, null);
            Dialog serverDialog = CustomAlertDialogUtils.createCustomDialog(v.getContext(), null, serverView, null, true);
            View mServiceTelBtn = serverView.findViewById(R.id.mServiceTelBtn);
            View mServiceIMBtn = serverView.findViewById(R.id.mServiceIMBtn);

            serverView.setOnClickListener(view -> serverDialog.dismiss());
            mServiceTelBtn.setOnClickListener(view -> {
                // Dialling happens only after the user confirms. ACTION_DIAL opens the dialer with
                // the number filled in and does not place the call.
                AppUtils.showAlertDialog(null, "400-000-0000", mContext, "呼叫", ()->{
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "400-000-0000");
                    intent.setData(data);
                    startActivity(intent);
                }, "取消", null);
                serverDialog.dismiss();
            });
            mServiceIMBtn.setOnClickListener(view -> {
                start(ImListFragment.newInstance(true));
                serverDialog.dismiss();
            });
            serverDialog.show();
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        if(!exitConfirmed) {
            AppUtils.showAlertDialog("提示", "确认要退出吗？", mContext, "去意已决", () -> {
                exitConfirmed = true;
                pop();
            }, "我再想想", null);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView, so events keep arriving until the fragment
        // itself is destroyed.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(PayStatusEvent event){
        if(event != null && event.isSuccess()){
            pop();
        }
    }

    @Subscribe
    public void onEventBus(PayCancelEvent event){
        if(event != null){
            pop();
        }
    }

    /**
     * Deleting the address that is currently selected makes the presenter reload an address, while
     * selecting one goes through showAddress so addrId and the display stay in step.
     */
    private void selectAddress() {
        start(AddressListFragment.newInstance(true, new AddressListFragment.OnAddressChangeListener() {
            @Override
            public void onAddressDeleted(int addrId) {
                if (ConfirmOrderFragment.this.addrId == addrId){
                    mPresenter.refreshAddress();
                }
            }

            @Override
            public void onAddressSelected(AddressBean addr) {
                ConfirmOrderFragment.this.showAddress(addr);
            }
        }));
    }

    /**
     * A null result keeps the current state and only resets the text. An unchecked coupon is sent
     * as bonus id 0 to cancel it.
     */
    private void selectCoupon() {
        start(CouponFragment.newInstance(coupons, (bonus)->{
            if(bonus == null){
                binding.couponText.setText(String.format("您有%d张优惠券可用", coupons == null ? 0 : coupons.size()));
                return;
            }
            final int bonusid = bonus.check ? bonus.bonus_id : 0;

            mPresenter.useBonus(bonus.storeId, bonusid, total-> {
                // Icons are first reset to the agent discount and switch to the coupon only when a
                // coupon with a non-zero amount is applied.
                binding.agentDiscountButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.site_chose_on, 0, 0, 0);
                binding.couponChoiceButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.site_chose, 0, 0, 0);
                if(total == null){
                    binding.couponText.setText(String.format("您有%d张优惠券可用", coupons == null ? 0 : coupons.size()));
                    return;
                }
                // A cancelled coupon unchecks every coupon in every store.
                if(bonusid <= 0) {
                    if(coupons == null){
                        return;
                    }
                    for (CouponBean bon : coupons) {
                        if(bon == null){
                            continue;
                        }
                        bon.check = false;
                    }
                    binding.couponText.setText(String.format("您有%d张优惠券可用", coupons == null ? 0 : coupons.size()));
                    return;
                }
                // Only coupons in the same store change. If store 3 has A worth 5 and B worth 7
                // and B is chosen, A becomes unchecked, B checked, and other stores keep their
                // flags.
                for (CouponBean bon : coupons) {
                    if(bon == null){
                        continue;
                    }
                    // equals compares the Integer store ids by value, where == would compare
                    // references.
                    if(bon.storeId.equals(bonus.storeId)){
                        bon.check = bon.bonus_id == bonus.bonus_id;
                    }
                }

                //优惠券抵现为零时，不选择优惠券
                if(bonus.typeMoney == null || bonus.typeMoney.doubleValue() == 0) {
                    binding.couponText.setText(String.format("您有%d张优惠券可用", coupons == null ? 0 : coupons.size()));
                    return;
                }

                binding.agentDiscountButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.site_chose, 0, 0, 0);
                binding.couponChoiceButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.site_chose_on, 0, 0, 0);
                // For a typeMoney of 7 this shows 已抵用7.00元.
                binding.couponText.setText(String.format("已抵用%.2f元", bonus.typeMoney));
            });
        }));
    }

    /**
     * Replaces the receipt with whatever the picker returns, which may be null and is then
     * submitted as null. A null receipt or type NO shows 不开发票, and anything else shows the receipt
     * title.
     */
    private void selectReceipt() {
        start(ReceiptFragment.newInstance(receipt, bean->{
            receipt = bean;
            binding.receiptTitleText.setText(receipt == null || "NO".equals(receipt.getType()) ? "不开发票" : receipt.title);
        }));
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
