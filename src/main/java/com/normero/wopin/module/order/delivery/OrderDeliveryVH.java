/*
 * Binds one tracking step into the order_delivery_item layout. The row at position 0 gets a
 * selected status dot and yellow text. Every other row gets an unselected dot and gray text for
 * both the content and the time.
 */
package com.normero.wopin.module.order.delivery;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderDeliveryItemBinding;
import com.google.common.base.Strings;

public class OrderDeliveryVH extends BaseViewHolder<OrderDeliveryBean.DeliveryExpressBean> {
    public OrderDeliveryVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(OrderDeliveryBean.DeliveryExpressBean item) {
        return R.layout.order_delivery_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, OrderDeliveryBean.DeliveryExpressBean item) {
        // A null binding is skipped. A null item still binds, with both texts empty.
        if (viewDataBinding == null) {
            return;
        }
        OrderDeliveryItemBinding itemBinding = (OrderDeliveryItemBinding) viewDataBinding;
        itemBinding.contextText.setText(item == null ? "" : Strings.nullToEmpty(item.context));
        itemBinding.timeText.setText(item == null ? "" : Strings.nullToEmpty(item.time));
        // Each branch sets both the dot state and the color, so rebinding a row at another
        // position resets any earlier highlight.
        if (position == 0) {
            itemBinding.statusDot.setSelected(true);
            itemBinding.contextText.setTextColor(mContext.getResources().getColor(R.color.yellow_text));
        } else {
            itemBinding.statusDot.setSelected(false);
            itemBinding.contextText.setTextColor(mContext.getResources().getColor(R.color.gray_8d_text));
        }

        itemBinding.timeText.setTextColor(mContext.getResources().getColor(position == 0 ? R.color.yellow_text : R.color.gray_8d_text));
    }
}
