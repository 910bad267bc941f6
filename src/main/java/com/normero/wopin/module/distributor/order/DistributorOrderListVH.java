/*
 * Binds one order row: the header text, the status colour, the item count and the amount. Each
 * action button is shown only when its operateAllowable flag permits it, and each product gets a
 * thumbnail-and-name row. Most buttons open a fragment through the hosting BaseActivity, while pay
 * and cancel launch activities. Confirm receipt goes through the attached ConfirmOrderPresenter
 * after a confirmation dialog. Tapping anywhere else on the row opens the order details.
 */
package com.normero.wopin.module.distributor.order;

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

public class DistributorOrderListVH extends BaseViewHolder<DistributorOrderListItemBean> {
    /**
     * Created from the constructor's context and used to inflate each product row.
     */
    private LayoutInflater mInflater;

    public DistributorOrderListVH(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }



    private void cancelOrder(OrderBean data, int pos) {
        CancelOrderActivity.launch(mContext, data);
    }

    @Override
    public int getViewType(DistributorOrderListItemBean orderListItemBean) {
        // Every order uses the same layout, so the list has a single view type.
        return R.layout.order_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int pos, DistributorOrderListItemBean orderBean) {
        // A null binding leaves the row untouched.
        if(viewDataBinding == null) return;
        final OrderListItemBinding binding = (OrderListItemBinding) viewDataBinding;

        binding.orderSnTv.setText(Strings.nullToEmpty(orderBean==null?"":"订单:" + orderBean.sn));
        binding.orderStatusTv.setText(orderBean.order_status_text);
        // Orders in CONFIRM, PAID_OFF or SHIPPED status are drawn in the yellow colour, and every
        // other status uses the light black one. The constant is compared first, so a null status
        // falls into the light black case instead of throwing.
        binding.orderStatusTv.setTextColor("CONFIRM".equals(orderBean.order_status) || "PAID_OFF".equals(orderBean.order_status)
                || "SHIPPED".equals(orderBean.order_status)
                ? mContext.getResources().getColor(R.color.yellow_text): mContext.getResources().getColor(R.color.black_light_text));
        // The count is the number of entries in productList, not a sum of quantities.
        binding.goodsCountTv.setText("共" + orderBean.productList.size() + "件");
        binding.amountTv.setText(AppUtils.formatPrice(orderBean.order_amount));
        //礼品
        if (!orderBean.operateAllowable.allowGift) {
            binding.giftBtn.setVisibility(View.GONE);
        }else{
            binding.giftBtn.setVisibility(View.VISIBLE);
        }
        // Listeners are attached whether or not the button is visible; a hidden button simply
        // cannot be tapped.
        binding.giftBtn.setOnClickListener(v -> {
            //调用礼品
            ((BaseActivity)mContext).start(OrderPayGifsFragment.newInstance(orderBean));
        });
        //申请售后：金额为正且允许售后时显示
        if (orderBean.order_amount == null || orderBean.order_amount <= 0.00 || !orderBean.operateAllowable.allowApplyService) {
            // Hidden when the amount is null, zero or negative, or when service is not allowed.
            // For example, an amount of 0.00 with allowApplyService true still hides the button.
            binding.applyServiceBtn.setVisibility(View.GONE);
        }else{
            binding.applyServiceBtn.setVisibility(View.VISIBLE);
        }
        binding.applyServiceBtn.setOnClickListener(v -> {
             //调用售后
            ((BaseActivity)mContext).start(AftersalesApplyFragment.newInstance(orderBean.sn));
        });
        //售后状态
        if(!"APPLY".equals(orderBean.service_status)){
            // The service details button appears only when service_status is exactly APPLY; null
            // or any other value hides it.
            binding.serviceDetailsBtn.setVisibility(View.GONE);
        }else {
            binding.serviceDetailsBtn.setVisibility(View.VISIBLE);
        }
        binding.serviceDetailsBtn.setOnClickListener(v -> {
            //售后状态
            ((BaseActivity)mContext).start(AftersalesDetailsFragment.newInstance(String.valueOf(orderBean.sn)));
        });
        //确认收货

        if (!orderBean.operateAllowable.allowRog) {
            binding.confirmReceiptBtn.setVisibility(View.GONE);
        }else{
            binding.confirmReceiptBtn.setVisibility(View.VISIBLE);
        }
        binding.confirmReceiptBtn.setOnClickListener(v -> {
            // The dialog is offered only when the holder's presenter is a ConfirmOrderPresenter;
            // otherwise the tap does nothing.
            BasePresenter presenter = getPresenter();

            if(presenter!=null && presenter instanceof ConfirmOrderPresenter){
                // confirmReceipt runs only from the dialog's confirm callback, and null is passed
                // for the other callback.
                AppUtils.showConfirmDialog("请您确认收到货确再进行此操作，否则会有可能财货两空！", mContext, () -> {
                    ((ConfirmOrderPresenter)presenter).confirmReceipt(orderBean);
                }, null);
            }
        });
        //评价
        if (!orderBean.operateAllowable.allowComment) {
            binding.commentBtn.setVisibility(View.GONE);
        }else{
            binding.commentBtn.setVisibility(View.VISIBLE);
        }
        binding.commentBtn.setOnClickListener(v -> {
            //调用评价
            ((BaseActivity)mContext).start(OrderCommentEditFragment.newInstance(orderBean));
        });
        //查看物流
        if (!orderBean.operateAllowable.allowLookLogistics) {
            binding.logisticsBtn.setVisibility(View.GONE);
        }else{
            binding.logisticsBtn.setVisibility(View.VISIBLE);
        }
        binding.logisticsBtn.setOnClickListener(v ->{
            //入口
            ((BaseActivity)mContext).start(OrderDeliveryFragment.newInstance(orderBean));
        });
        //支付
        if(!orderBean.operateAllowable.allowPay){
            binding.payBtn.setVisibility(View.GONE);
        }else{
            binding.payBtn.setVisibility(View.VISIBLE);
        }
        binding.payBtn.setOnClickListener(v -> {
            OrderPayActivity.start(mContext,orderBean.order_amount,orderBean.sn,true);
        });
        //取消订单
        if(!orderBean.operateAllowable.allowCancel){
            binding.cancelBtn.setVisibility(View.GONE);
        }else{
            binding.cancelBtn.setVisibility(View.VISIBLE);
        }

        binding.cancelBtn.setOnClickListener(v -> {
            cancelOrder(orderBean, pos);
        });




        // Rows are recycled, so product views from the previously bound order are cleared before
        // this order's products are added. Without this they would pile up.
        binding.goodsLayout.removeAllViews();
        if(!orderBean.productList.isEmpty()){
            for(ProductListBean bean:orderBean.productList){
                // Inflated with no parent, so goodsLayout gives each row default layout params
                // when it is added.
                LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.order_list_good_item, null);
                TextView name = (TextView) layout.findViewById(R.id.name_tv);
                // The grey image is shown while the thumbnail loads and also if loading fails.
                GlideProxy.getInstance((ImageView) layout.findViewById(R.id.thumbnail_iv)).setFailureDrawableId(R.drawable.gray_image)
                        .setDefaultDrawableId(R.drawable.gray_image).loadNetImage(bean.goods_image);
                name.setText(bean.name);

                binding.goodsLayout.addView(layout);
            }
        }
        // The row click opens the details fragment with the order's serial number and false.
        binding.getRoot().setOnClickListener(v -> ((BaseActivity)mContext).start(OrderDatailsFragment.newInstance(orderBean.sn,false)));
    }
}
