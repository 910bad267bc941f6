/*
 * Binds one order row of the list. It fills the order number, status, item count and amount, and
 * shows each action button only when the order's operateAllowable flags permit (some buttons also
 * check other fields). It then inflates one small view per product. Every button opens another
 * screen except confirm receipt, which asks for confirmation and then calls
 * OrderListActionPresenter. Binding assumes item, its productList and operateAllowable are
 * non-null, and that the Context is a BaseActivity for the buttons that call start.
 */
package com.normero.wopin.module.order.list;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderListItemBinding;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.order.aftersales.AftersalesDetailsFragment;
import com.normero.wopin.module.order.aftersales.apply.AftersalesApplyFragment;
import com.normero.wopin.module.order.cancel.CancelOrderActivity;
import com.normero.wopin.module.order.comment.edit.OrderCommentEditFragment;
import com.normero.wopin.module.order.delivery.OrderDeliveryFragment;
import com.normero.wopin.module.order.details.OrderDatailsFragment;
import com.normero.wopin.module.order.pay.OrderPayActivity;
import com.normero.wopin.module.order.pay.OrderPayGifsFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;

public class OrderListVH extends BaseViewHolder<OrderListItemBean> {
    /**
     * Created once from the constructor's context and reused for every product view.
     */
    private LayoutInflater mInflater;


    public OrderListVH(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewType(OrderListItemBean bean) {
        // A single row layout, so every order uses the same view type.
        return R.layout.order_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, OrderListItemBean item) {
        if (binding == null) return;
        OrderListItemBinding orderListItemBinding = (OrderListItemBinding) binding;

        orderListItemBinding.orderSnTv.setText(Strings.nullToEmpty(item == null ? "" : "订单:" + item.sn));
        // Status text comes from the server. The colour is yellow_text only for CONFIRM, PAID_OFF
        // and SHIPPED, so a COMPLETE order, for example, is shown in black_light_text.
        orderListItemBinding.orderStatusTv.setText(item.order_status_text);
        ((TextView) orderListItemBinding.orderStatusTv).setTextColor("CONFIRM".equals(item.order_status) || "PAID_OFF".equals(item.order_status) || "SHIPPED".equals(item.order_status) ? mContext.getResources().getColor(R.color.yellow_text) : mContext.getResources().getColor(R.color.black_light_text));
        ((TextView) orderListItemBinding.goodsCountTv).setText("共" + item.productList.size() + "件");
        ((TextView) orderListItemBinding.amountTv).setText(AppUtils.formatPrice(item.order_amount));

        // Each button's visibility is set in both branches, so a binding reused for another order
        // never keeps the previous order's state. Click listeners are attached either way.
        if (!item.operateAllowable.allowGift) {
            orderListItemBinding.giftBtn.setVisibility(View.GONE);
        } else {
            orderListItemBinding.giftBtn.setVisibility(View.VISIBLE);
        }
        orderListItemBinding.giftBtn.setOnClickListener(v -> {
            ((BaseActivity) mContext).start(OrderPayGifsFragment.newInstance(item));
        });

        // Apply-service needs a positive amount as well as the flag. An order of 0.0, or one with
        // no amount, hides the button even when allowApplyService is true.
        if (item.order_amount == null || item.order_amount <= 0D || !item.operateAllowable.allowApplyService) {
            orderListItemBinding.applyServiceBtn.setVisibility(View.GONE);
        } else {
            orderListItemBinding.applyServiceBtn.setVisibility(View.VISIBLE);
        }


        orderListItemBinding.applyServiceBtn.setOnClickListener(v -> {
            //申请售后
            ((BaseActivity) mContext).start(AftersalesApplyFragment.newInstance(item.sn));
        });

        // Service details appear only while service_status is exactly APPLY, independent of any
        // operateAllowable flag.
        if (!"APPLY".equals(item.service_status)) {
            orderListItemBinding.serviceDetailsBtn.setVisibility(View.GONE);
        } else {
            orderListItemBinding.serviceDetailsBtn.setVisibility(View.VISIBLE);
        }

        orderListItemBinding.serviceDetailsBtn.setOnClickListener(v -> {
            ((BaseActivity) mContext).start(AftersalesDetailsFragment.newInstance(String.valueOf(item.sn)));
        });

        //确认收货
        if (!item.operateAllowable.allowRog) {
            orderListItemBinding.confirmReceiptBtn.setVisibility(View.GONE);
        } else {
            orderListItemBinding.confirmReceiptBtn.setVisibility(View.VISIBLE);
        }
        // The dialog appears only when the row's presenter is an OrderListActionPresenter;
        // otherwise the tap does nothing. Confirming runs confirmReceipt, which clears allowRog on
        // this item and posts UpOrderEvent so the lists reload.
        orderListItemBinding.confirmReceiptBtn.setOnClickListener(v -> {
            BasePresenter presenter = getPresenter();
            if (presenter != null) {
                if (presenter instanceof OrderListActionPresenter) {
                    AppUtils.showConfirmDialog(
                            "请您确认收到货确再进行此操作，否则会有可能财货两空！",
                            mContext, () -> {
                                ((OrderListActionPresenter) presenter).confirmReceipt(item);
                            }, null);
                }
            }
        });

        if (!item.operateAllowable.allowComment) {
            orderListItemBinding.commentBtn.setVisibility(View.GONE);
        } else {
            orderListItemBinding.commentBtn.setVisibility(View.VISIBLE);
        }
        orderListItemBinding.commentBtn.setOnClickListener(v -> {
            ((BaseActivity) mContext).start(OrderCommentEditFragment.newInstance(item));
        });
        if (!item.operateAllowable.allowLookLogistics) {
            orderListItemBinding.logisticsBtn.setVisibility(View.GONE);
        } else {
            orderListItemBinding.logisticsBtn.setVisibility(View.VISIBLE);
        }
        orderListItemBinding.logisticsBtn.setOnClickListener(v -> {
            ((BaseActivity) mContext).start(OrderDeliveryFragment.newInstance(item));
        });
        if (!item.operateAllowable.allowPay) {
            orderListItemBinding.payBtn.setVisibility(View.GONE);
        } else {
            orderListItemBinding.payBtn.setVisibility(View.VISIBLE);
        }
        orderListItemBinding.payBtn.setOnClickListener(v -> {
            // Pays with this order's amount and sn; the true flag is passed through to
            // OrderPayActivity.
            OrderPayActivity.start(mContext, item.order_amount, item.sn, true);
        });
        if (!item.operateAllowable.allowCancel) {
            orderListItemBinding.cancelBtn.setVisibility(View.GONE);
        } else {
            orderListItemBinding.cancelBtn.setVisibility(View.VISIBLE);
        }
        orderListItemBinding.cancelBtn.setOnClickListener(v -> {
            cancelOrder(item, position);
        });
        // Cleared first because product views are added on every bind. Without this, a rebound row
        // would pile up products from earlier orders.
        orderListItemBinding.goodsLayout.removeAllViews();

        if (!item.productList.isEmpty()) {
            for (final ProductListBean data : item.productList) {
                //填充订单内的商品
                LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.order_list_good_item, null);
                TextView tv = (TextView) view.findViewById(R.id.name_tv);
                ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail_iv);
                // gray_image serves as both the default and the failure drawable for goods_image.
                GlideProxy.getInstance(imageView)
                        .setFailureDrawableId(R.drawable.gray_image)
                        .setDefaultDrawableId(R.drawable.gray_image)
                        .loadNetImage(data.goods_image);
                tv.setText(data.name);
                orderListItemBinding.goodsLayout.addView(view);
            }
        }

        // A tap anywhere else on the row opens the order details for this sn, passing false as the
        // second argument.
        orderListItemBinding.getRoot().setOnClickListener(v -> {
            ((BaseActivity) mContext).start(OrderDatailsFragment.newInstance(item.sn, false));
        });

    }

    /**
     * 撤销订单
     */
    private void cancelOrder(OrderBean item, int position) {
        // Cancellation is handed to CancelOrderActivity with the whole order bean; the row itself
        // is not changed here.
        CancelOrderActivity.launch(mContext, item);
    }
}
