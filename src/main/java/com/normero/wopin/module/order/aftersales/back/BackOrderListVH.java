/*
 * Binds one refund record to a list row with its order number, formatted application time and
 * status text, and makes the row open the after-sale details for its order when an order sn is
 * present.
 */
package com.normero.wopin.module.order.aftersales.back;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderItemBinding;
import com.normero.wopin.module.order.aftersales.AftersalesDetailsFragment;
import com.normero.wopin.module.utils.AppUtils;

public class BackOrderListVH extends BaseViewHolder<BackOrderItemBean> {
    public BackOrderListVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(BackOrderItemBean viewType) {
        // Every item uses the same row layout, whatever the bean holds.
        return R.layout.order_back_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding mainViewBinding, int position, BackOrderItemBean data) {
        // With no binding there is nothing to fill, so the row is left as is.
        if (mainViewBinding==null) return;
        OrderItemBinding binding=(OrderItemBinding) mainViewBinding;
        // A null record gives blank text fields instead of reading its fields.
        binding.snTv.setText(  data==null?"":data.sn);
        binding.timeTv.setText(data==null?"":"申请时间："+ AppUtils.formatTimestamp(data.create_time,null));   //申请时间
        binding.statusTv.setText(data==null?"":data.refund_status_text);  // 售后状态
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, //宽度
                ViewGroup.LayoutParams.WRAP_CONTENT); //高度
        linearParams.setMargins(0,0,0,20);
        // Rows with no record or an empty order_sn get a null listener, so tapping does nothing;
        // otherwise the context is cast to BaseActivity to start the details fragment, which needs
        // the holder to be built with such an activity.
        binding.getRoot().setOnClickListener(data==null||TextUtils.isEmpty(data.order_sn)?null:view -> ((BaseActivity)(mContext)).start(AftersalesDetailsFragment.newInstance(data.order_sn)));
    }

}
