/*
 * Binds one pay record into a shared detail layout, switching labels and sections on the record's
 * type. Type 1 shows the expense section with the order number. Type 2 shows the recharge section,
 * a flow-number label and the remarks. The amount is set for every type.
 */
package com.normero.wopin.module.distributor.pay;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderDetailBinding2;

public class PayListVH extends BaseViewHolder<PayListItemBean> {

    public PayListVH(Context context) {
        super(context);
    }


    @Override
    public int getViewType(PayListItemBean payBean) {
        // Every record uses the same layout, so there is a single view type.
        return R.layout.distributor_pay_list_item;
    }


    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int i, PayListItemBean data) {
        if(viewDataBinding == null) return;
        OrderDetailBinding2 binding = (OrderDetailBinding2) viewDataBinding;
        // Each branch sets the visibility of both sections and of the remarks, because a recycled
        // row may still show the other type's layout.
        if(data.type== 1){//1支出记录
            binding.typeText.setText("支出记录");
            binding.moneyTypeText.setText("支出金额");
            binding.outTypeLayout.setVisibility(View.VISIBLE);
            binding.inTypeLayout.setVisibility(View.GONE);
            binding.outTypeText.setText(data.payment);
            binding.orderNoLabel.setText("订单编号");
            binding.orderNoText.setText(data.record_id);
            binding.timeText.setText(data.create_time);
            binding.remarkLayout.setVisibility(View.GONE);
        }else if(data.type ==2){//2 充值
            binding.typeText.setText("充值记录");
            binding.moneyTypeText.setText("充值金额");
            binding.outTypeLayout.setVisibility(View.GONE);
            binding.inTypeLayout.setVisibility(View.VISIBLE);
            binding.inTypeText.setText(data.payment);
            binding.orderNoLabel.setText("流水单号");
            binding.orderNoText.setText(data.record_id);
            binding.timeText.setText(data.create_time);
            binding.remarkLayout.setVisibility(View.VISIBLE);
            // Null remarks show as empty text, so a recycled row does not keep the previous
            // record's remarks.
            binding.remarkText.setText(data.remarks==null?"":data.remarks);
        }
        // For any type other than 1 or 2, only the amount changes, and labels and sections keep
        // whatever the row showed before.
        binding.moneyText.setText(data.money);
    }
}
