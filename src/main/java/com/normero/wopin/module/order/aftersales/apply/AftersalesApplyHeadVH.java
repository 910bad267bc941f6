/*
 * Binds the order summary at the head of the apply list: the order number, the creation time and,
 * when applying for service is not allowed, the status text.
 */
package com.normero.wopin.module.order.aftersales.apply;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderInfoBinding;
import com.normero.wopin.module.utils.AppUtils;

public class AftersalesApplyHeadVH extends BaseViewHolder<AftersalesApplyHeadBean> {
    public AftersalesApplyHeadVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(AftersalesApplyHeadBean aftersalesApplyHeadBean) {
        return R.layout.order_aftersales_apply_head_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, AftersalesApplyHeadBean data) {
        // Without a binding there is nothing to fill, so the method returns early.
        if (viewDataBinding == null) {
            return;
        }

        OrderInfoBinding binding = (OrderInfoBinding) viewDataBinding;
        // A missing bean or order yields empty text rather than the label prefix.
        binding.snTv.setText(null == data || data.orderBean == null ? "" : "订单编号：" + data.orderBean.sn);
        // create_time is parsed with Long.valueOf, so it must hold a plain number. A null value
        // passes null to formatTimestamp.
        binding.createTimeTv.setText(null == data || data.orderBean == null ? "" : "下单时间：" + AppUtils.formatTimestamp(data.orderBean.create_time == null ? null : Long.valueOf(data.orderBean.create_time), "yyyy-MM-dd HH:mm:ss"));
        // The status appears when permission data is missing or forbids applying. When applying is
        // allowed, the view is left as the layout set it.
        if (null == data || data.orderBean == null || data.orderBean.operateAllowable == null || !data.orderBean.operateAllowable.allowApplyService){
            binding.statusTv.setVisibility(View.VISIBLE);
            binding.statusTv.setText(null == data || data.orderBean == null ? "" : data.orderBean.order_status_text);
        }

    }
}
