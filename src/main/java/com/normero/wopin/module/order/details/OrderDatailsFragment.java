/*
 * Shows one order in full: goods, address, invoice, prices, the action buttons the server allows,
 * and the latest tracking line. initView reads the order number and the pay-success flag from the
 * arguments, wires every button, registers on the event bus and calls loadOrder. loadOrder makes
 * two presenter requests: one fills the tracking line, the other stores the order and calls
 * bindOrder. The same loadOrder runs again whenever a comment, order-update or returned-order
 * event arrives. The bus registration is undone in onDestroyView. Click handlers read the order
 * field, which stays null until the first detail callback runs.
 */
package com.normero.wopin.module.order.details;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderDetailsBinding;
import com.normero.wopin.databinding.OrderGoodItemBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.OrderAllowableBean;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.bean.annotation.OrderStatus;
import com.normero.wopin.module.event.LikeEvent;
import com.normero.wopin.module.event.OrderCommentEvent;
import com.normero.wopin.module.event.PostReturnedOrderEvent;
import com.normero.wopin.module.event.UpOrderEvent;
import com.normero.wopin.module.im.list.ImListFragment;
import com.normero.wopin.module.order.aftersales.AftersalesDetailsFragment;
import com.normero.wopin.module.order.aftersales.apply.AftersalesApplyFragment;
import com.normero.wopin.module.order.cancel.CancelOrderActivity;
import com.normero.wopin.module.order.comment.edit.OrderCommentEditFragment;
import com.normero.wopin.module.order.delivery.OrderDeliveryFragment;
import com.normero.wopin.module.order.list.OrderListAllFragment;
import com.normero.wopin.module.order.pay.OrderPayActivity;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;

@ActivityFragmentInject(
        contentViewId = R.layout.order_details_fragment
)
public class OrderDatailsFragment extends BaseFragment<OrderDetailsPresenter, OrderDetailsModule> implements OrderDetailsContract.OrderDetailsView {

    private OrderDetailsBinding binding;
    private ClipboardManager clipboardManager;
    /**
     * The order from the last detail callback. bindOrder and the click handlers read it, and it is
     * null before the first result.
     */
    private OrderBean order;
    private boolean loaded = false;
    /**
     * Read from the arguments in initView. Every load and the after-sales details screen use this
     * number rather than the loaded order's sn.
     */
    private String orderSn = "";
    /**
     * True when the screen is opened after a successful payment; it changes what the first back
     * press does.
     */
    private boolean isFromPaySuccess = false;
    /**
     * Ensures the pay-success redirect in onBackPressedSupport happens only once.
     */
    private boolean backHandled = false;
    /**
     * The argument keys orderSn and isFromPaySuccess must match the ones initView reads.
     */
    public static OrderDatailsFragment newInstance(String orderSn,boolean isFromPaySuccess) {
        OrderDatailsFragment fragment = new OrderDatailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        bundle.putBoolean("isFromPaySuccess",isFromPaySuccess);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Issues both requests without waiting for either. The callbacks touch different views, so
     * neither depends on which one arrives first.
     */
    private void loadOrder(){
        mPresenter.loadDelivery(orderSn,delivery -> {
            // Only the first tracking entry is shown. When the list is missing, empty or starts
            // with null, the line keeps its previous text.
            if (delivery != null && delivery.express != null && !delivery.express.isEmpty()
                    && delivery.express.get(0) != null) {
                binding.deliveryLayout.contextText.setText(Strings.nullToEmpty(delivery.express.get(0).context));
            }
        });
        mPresenter.loadOrderDetail(orderSn, order -> {
            // The callback's order becomes the field that bindOrder and the click handlers read.
            this.order = order;
            bindOrder();
        });
    }

    /**
     * Rebuilds the whole screen from the order field, so it can run again after every reload. With
     * a null order the text fields are blanked, and the order == null branches below show every
     * action button. Each button's handler then decides what to do without an order.
     */
    private void bindOrder() {
        // The listener is set again on each bind. openDelivery ignores clicks while there is no
        // order.
        binding.deliveryLayout.getRoot().setOnClickListener(__ -> openDelivery());
        binding.deliveryLayout.shipNoText.setText(order == null ? "" : Strings.nullToEmpty(order.ship_no));
        binding.orderInfoLayout.sn.setText(order == null || TextUtils.isEmpty(order.sn) ? "" : order.sn);
        binding.orderInfoLayout.status.setText(order == null || TextUtils.isEmpty(order.order_status_text) ? "" : order.order_status_text);
        // A null create_time is passed to formatTimestamp as null instead of going through
        // Long.valueOf.
        binding.orderInfoLayout.createTime.setText(order == null ? "" : ("下单时间：" + AppUtils.formatTimestamp(order.create_time == null ? null : Long.valueOf(order.create_time), "yyyy-MM-dd HH:mm:ss")));
        // The 02 fields mirror the first set. The logistics check further down decides which of
        // the two status blocks is visible.
        binding.orderInfoLayout.sn02.setText(order == null || TextUtils.isEmpty(order.sn) ? "" : order.sn);
        binding.orderInfoLayout.status02.setText(order == null || TextUtils.isEmpty(order.order_status_text) ? "" : order.order_status_text);
        binding.orderInfoLayout.createTime02.setText(order == null ? "" : ("下单时间：" + AppUtils.formatTimestamp(order.create_time == null ? null : Long.valueOf(order.create_time), "yyyy-MM-dd HH:mm:ss")));
        binding.addressLayout.mobileText.setText(order == null || TextUtils.isEmpty(order.ship_mobile) ? "" : order.ship_mobile);
        binding.addressLayout.nameText.setText(order == null || TextUtils.isEmpty(order.ship_name) ? "" : order.ship_name);
        // The region string and the street address are joined with no separator.
        binding.addressLayout.addressText.setText(order == null ? "" : order.getShipRegionString() + order.ship_addr);

        // Existing item rows are cleared first, so a reload does not append a second copy of the
        // goods.
        binding.goodsContainer.removeAllViews();
        if(order != null && order.productList != null && order.productList.size() > 0){
            for(int i = 0;i < order.productList.size();i++){
                ProductListBean productListBean = order.productList.get(i);
                // Each item inflates its own row with no parent; the row is added to
                // goodsContainer once filled.
                OrderGoodItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.order_good_item,null,false);
                GlideProxy.getInstance(itemBinding.goodsImage).setDefaultDrawableId(R.drawable.gray_image)
                        .setFailureDrawableId(R.drawable.gray_image)
                        .loadNetImage(productListBean == null ? "" : productListBean.goods_image);
                itemBinding.goodsName.setText(productListBean == null ? "" : productListBean.name);
                // The count is formatted with %d, so for example num 3 shows as x3.
                itemBinding.goodsNum.setText(productListBean == null ? "" : String.format("x%d",productListBean.num));
                // the sale price is read but not shown; only the original price is displayed
                double price = productListBean == null || productListBean.price == null ? 0.00d :  productListBean.price;
                double original_price = productListBean == null || productListBean.original_price == null ? 0.00d :productListBean.original_price;
                itemBinding.originalPriceText.setText(AppUtils.formatPrice(original_price));
                itemBinding.originalPriceText.setVisibility(View.VISIBLE);
                String spec = productListBean == null ? "" : productListBean.getSpecString();
                // An empty spec still sets the text explicitly. The alternative spec view is
                // hidden for every row.
                if(TextUtils.isEmpty(spec)){
                    itemBinding.specText.setText("");
                }else{
                    itemBinding.specText.setText(spec);
                }

                itemBinding.altSpecView.setVisibility(View.GONE);
                itemBinding.specText.setVisibility(View.VISIBLE);
                binding.goodsContainer.addView(itemBinding.getRoot());
            }
        }


        // The invoice block appears only when need_receipt is 1 and receipt_type is COMPANY or
        // PERSON. Any other type, or a null flag or type, hides it.
        if(order != null && order.receipt_type != null && order.need_receipt != null && order.need_receipt == 1){
            binding.receiptLayout.setVisibility(View.VISIBLE);
            // Company invoices always show the duty_invoice row. The bank, bank address and phone
            // rows appear only when receipt_two_type is 2.
            if("COMPANY".equals(order.receipt_type)){
                binding.receiptTitleText.setText(Strings.nullToEmpty(order.receipt_title));
                binding.dutyInvoiceText.setText(Strings.nullToEmpty(order.duty_invoice));
                binding.dutyInvoiceLayout.setVisibility(View.VISIBLE);
                if(order.receipt_two_type != null && order.receipt_two_type == 2){
                    binding.openingBankText.setText(Strings.nullToEmpty(order.opening_bank));
                    binding.openingBankLayout.setVisibility(View.VISIBLE);
                    binding.bankAddressText.setText(Strings.nullToEmpty(order.bank_address));
                    binding.bankAddressLayout.setVisibility(View.VISIBLE);
                    binding.receiptPhoneText.setText(Strings.nullToEmpty(order.receipt_phone));
                    binding.receiptPhoneLayout.setVisibility(View.VISIBLE);
                }else{
                    binding.openingBankLayout.setVisibility(View.GONE);
                    binding.bankAddressLayout.setVisibility(View.GONE);
                    binding.receiptPhoneLayout.setVisibility(View.GONE);
                }
                binding.receiptContentText.setText(Strings.nullToEmpty(order.receipt_content));
            }else if("PERSON".equals(order.receipt_type)){
                binding.receiptTitleText.setText(Strings.nullToEmpty(order.receipt_title));
                binding.dutyInvoiceLayout.setVisibility(View.GONE);
                binding.openingBankLayout.setVisibility(View.GONE);
                binding.bankAddressLayout.setVisibility(View.GONE);
                binding.receiptPhoneLayout.setVisibility(View.GONE);
                binding.receiptContentText.setText(Strings.nullToEmpty(order.receipt_content));
            }else{
                binding.receiptLayout.setVisibility(View.GONE);
            }
        }else {
            binding.receiptLayout.setVisibility(View.GONE);
        }

        // The amounts go straight into %.2f, so for example a discount of 5.0 shows as "- ¥ 5.00".
        binding.priceLayout.discountText.setText(order == null ? "" : String.format("- ¥ %.2f",order.discount_price));
        binding.priceLayout.shippingText.setText(order == null ? "" : String.format("+ ¥ %.2f",order.shipping_price));
        // A missing order or a missing price shows "¥ 0" with no decimals; otherwise, for example,
        // 128.5 shows as "¥ 128.50".
        binding.orderPriceText.setText(order == null || order.order_price == null ? "¥ 0" : String.format("¥ %.2f", order.order_price));
        binding.orderPriceLayout.setVisibility(View.VISIBLE);
        binding.orderPriceText.setText(order == null || order.order_price == null ? "¥ 0" : String.format("¥ %.2f", order.order_price));

        // A null order_price is treated as zero here, matching the "¥ 0" price text above.
        if (order != null && (order.order_price == null || order.order_price <= 0 || (order.operateAllowable != null && !order.operateAllowable.allowApplyService))) {
            // Even when the server allows it, apply-service is hidden for a price of 0 or below.
            binding.applyServiceBtn.setVisibility(View.GONE);
        } else {
            binding.applyServiceBtn.setVisibility(View.VISIBLE);
        }

        // The after-sales details button depends only on service_status being APPLY, not on
        // operateAllowable.
        if (order == null || "APPLY".equals(order.service_status)) {
            binding.serviceDetailsBtn.setVisibility(View.VISIBLE);
        } else {
            binding.serviceDetailsBtn.setVisibility(View.GONE);
        }

        // These checks treat a missing operateAllowable as not allowed, unlike the apply-service
        // check above.
        if (order == null || (order.operateAllowable != null && order.operateAllowable.allowRog)) {
            binding.confirmReceiveBtn.setVisibility(View.VISIBLE);
        } else {
            binding.confirmReceiveBtn.setVisibility(View.GONE);
        }

        if (order == null || (order.operateAllowable != null && order.operateAllowable.allowComment)) {
            binding.commentBtn.setVisibility(View.VISIBLE);
        } else {
            binding.commentBtn.setVisibility(View.GONE);
        }

        // The logistics flag also chooses the status block. The 02 block goes with the tracking
        // line; the 01 block replaces it when tracking is hidden.
        if (order == null || (order.operateAllowable != null && order.operateAllowable.allowLookLogistics)) {
            binding.deliveryLayout.getRoot().setVisibility(View.VISIBLE);
            binding.orderInfoLayout.status01Layout.setVisibility(View.GONE);
            binding.orderInfoLayout.status02Layout.setVisibility(View.VISIBLE);
        } else {
            binding.deliveryLayout.getRoot().setVisibility(View.GONE);
            binding.orderInfoLayout.status01Layout.setVisibility(View.VISIBLE);
            binding.orderInfoLayout.status02Layout.setVisibility(View.GONE);
        }

        if(order == null || (order.operateAllowable != null && order.operateAllowable.allowPay)){
            binding.payBtn.setVisibility(View.VISIBLE);
        }else{
            binding.payBtn.setVisibility(View.GONE);
        }

        if(order == null || (order.operateAllowable != null && order.operateAllowable.allowCancel)){
            binding.cancelBtn.setVisibility(View.VISIBLE);
        }else{
            binding.cancelBtn.setVisibility(View.GONE);
        }

    }

    private void goBack(){
        pop();
    }

    private void openCancelOrder(){
        CancelOrderActivity.launch(mContext,order);
    }

    /**
     * Reached only through the pay button, which is set up before the order loads, so it does
     * nothing until an order is present.
     */
    private void openPayment(){
        if (order != null) {
            OrderPayActivity.start(mContext,order.order_price,order.sn,true);
        }
    }

    private void openAftersales() {
        if (order != null) {
            start(AftersalesApplyFragment.newInstance(order.sn));
        }
    }

    /**
     * Asks for confirmation first. Only the dialog's confirm action calls confirmOrder2, and
     * everything after it runs only when the callback reports success.
     */
    private void confirmReceipt(){
        AppUtils.showConfirmDialog("请您确认收到货确再进行此操作，否则会有可能财货两空！", mContext
                , () -> mPresenter.confirmOrder2(order.sn, success -> {
                    if (success) {
                        showMsg("确认收货成功!");
                        // This class has no LikeEvent subscriber, so the event only reaches other
                        // listeners.
                        EventBus.getInstance().postEvent(new LikeEvent(1));
                        final OrderAllowableBean operateAllowable = order.operateAllowable;
                        // Changes the order field's own operateAllowable object, so the
                        // UpOrderEvent below carries allowRog as false.
                        operateAllowable.allowRog = false;
                        // Orders with payment_type cod get the ROG status text; every other
                        // payment type gets COMPLETE.
                        if(order.payment_type.equals("cod")){
                            EventBus.getInstance().postEvent(new UpOrderEvent(order.order_id, operateAllowable, OrderStatus.getOrderStateStr("ROG")));
                        }else{
                            EventBus.getInstance().postEvent(new UpOrderEvent(order.order_id, operateAllowable, OrderStatus.getOrderStateStr("COMPLETE")));
                        }
                        // This fragment is itself subscribed to UpOrderEvent, so the post above
                        // can also trigger loadOrder here.
                        pop();
                    }
                }), null);
    }

    private void openDelivery() {
        if (order != null) {
            // Passes the whole order; OrderDeliveryFragment reads it back and loads by the order's
            // sn.
            start(OrderDeliveryFragment.newInstance(order));
        }
    }

    /**
     * Uses the argument orderSn, so this works even before the order has loaded.
     */
    private void openAftersalesDetails() {
        start(AftersalesDetailsFragment.newInstance(orderSn));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void initView(ViewDataBinding vDataBinding) {
        binding = (OrderDetailsBinding) vDataBinding;
        // Paired with the unregister in onDestroyView; the Subscribe methods at the end reload the
        // order.
        EventBus.getInstance().register(this);
        binding.actionbar.actionbarTitle.setText("订单详情");
        binding.actionbar.actionbarBack.setOnClickListener(__ -> goBack());
        // Both arguments are read before any listener can fire and before loadOrder uses orderSn.
        // A missing orderSn defaults to empty.
        isFromPaySuccess = getArguments().getBoolean("isFromPaySuccess",false);
        orderSn = getArguments().getString("orderSn","");
        binding.cancelBtn.setOnClickListener(__ -> openCancelOrder());
        binding.payBtn.setOnClickListener(__ -> openPayment());
        binding.applyServiceBtn.setOnClickListener(__ -> openAftersales());
        binding.confirmReceiveBtn.setOnClickListener(__ -> confirmReceipt());

        binding.commentBtn.setOnClickListener(__ -> {
            if (order != null) {
                start(OrderCommentEditFragment.newInstance(order));
            }
        });
        binding.serviceDetailsBtn.setOnClickListener(__ -> openAftersalesDetails());
        // Builds a new dialog on each press. Tapping its root view dismisses it, the phone button
        // shows a call prompt, and the IM button opens the chat list.
        binding.serviceBtn.setOnClickListener(__ -> {
            View dialogView = LayoutInflater.from(__.getContext()).inflate(R.layout.order_confirm_server_dialog, null);
            Dialog dialog = CustomAlertDialogUtils.createCustomDialog(__.getContext(), null, dialogView, null, true);
            View serviceTelView = dialogView.findViewById(R.id.mServiceTelBtn);
            View serviceIMView = dialogView.findViewById(R.id.mServiceIMBtn);
            dialogView.setOnClickListener(v -> dialog.dismiss());
            serviceTelView.setOnClickListener(v -> {
                // The dial intent runs only from the alert's call button. The service dialog is
                // dismissed right away in either case.
                AppUtils.showAlertDialog(null, "400-555-0100", mContext, "呼叫", () -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "400-555-0100");
                    intent.setData(data);
                    startActivity(intent);
                }, "取消", null);
                dialog.dismiss();
            });
            serviceIMView.setOnClickListener(v -> {
                start(ImListFragment.newInstance(true));
                dialog.dismiss();
            });
            dialog.show();
        });
        clipboardManager = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Loading comes last, after orderSn is set and every listener exists.
        loadOrder();
    }

    @Override
    public void onDestroyView() {
        //注销eventBus
        EventBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // The first back press after a successful payment replaces this screen with the order list
        // in pay-success mode. Later presses, and all presses otherwise, use the default behavior.
        if(!backHandled && isFromPaySuccess){
            backHandled = true;
            startWithPop(OrderListAllFragment.newInstanceFromPaySuccess(true));
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Like the two handlers below, this ignores the event's contents and simply runs loadOrder
     * again.
     */
    @Subscribe
    public void onEventBus(OrderCommentEvent event) {
        loadOrder();
    }


    @Subscribe
    public void updataThis(UpOrderEvent event) {
        loadOrder();
    }

    @Subscribe
    public void onPostReturnedOrder(PostReturnedOrderEvent event) {
        loadOrder();
    }
}
