/*
 * Binds one withdrawal record row: date, amount with a yuan sign, receive date and a status label.
 * WithdrawRecordFragment registers this holder through setItemView, and the list calls
 * onBindViewHolder for each WithdrawRecordBean. Every row uses the same layout, and the status
 * value decides the label and the colours.
 */
package com.normero.lib.thirdutils.module.withdraw.record;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.TextUtils;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdWithdrawRecordItemBinding;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WithdrawRecordVH extends BaseViewHolder<WithdrawRecordBean> {
    LibThirdWithdrawRecordItemBinding withdrawRecordItemBinding;

    public WithdrawRecordVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(WithdrawRecordBean model) {
        return R.layout.lib_third_withdraw_record_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, WithdrawRecordBean model) {

        withdrawRecordItemBinding = (LibThirdWithdrawRecordItemBinding) dataBinding;
        withdrawRecordItemBinding.recordDate.setText(model.withdraw_time);
        // The amount is shown as the server sent it, only prefixed, so "25.5" becomes "¥25.5".
        withdrawRecordItemBinding.recordMoney.setText("¥" + model.money);
        withdrawRecordItemBinding.recordEndDate.setText(model.receive_time);
        // Only status "complete" reaches the paid branch. Null, empty, "process" or any other
        // value gets the in-progress label, because the last clause is true for every non-empty
        // value other than "complete".
        if (!TextUtils.isEmpty(model.status) && model.status.equals("process") || TextUtils.isEmpty(model.status) || !model.status.equals("complete")) {
            withdrawRecordItemBinding.recordStatus.setText("提现中");
            withdrawRecordItemBinding.recordDate.setTextColor(mContext.getResources().getColor(R.color.lib_third_withdraw_record_text));
            withdrawRecordItemBinding.recordMoney.setTextColor(mContext.getResources().getColor(R.color.lib_third_withdraw_record_text));
            withdrawRecordItemBinding.recordEndDate.setTextColor(mContext.getResources().getColor(R.color.lib_third_withdraw_record_text));
            withdrawRecordItemBinding.recordStatus.setTextColor(Color.parseColor("#f75e46"));


        } else {
            // Paid rows give the three text fields one fixed colour and the status label a
            // different fixed colour.
            withdrawRecordItemBinding.recordStatus.setText("已支付");
            withdrawRecordItemBinding.recordDate.setTextColor(Color.parseColor("#a6a6a6"));
            withdrawRecordItemBinding.recordMoney.setTextColor(Color.parseColor("#a6a6a6"));
            withdrawRecordItemBinding.recordEndDate.setTextColor(Color.parseColor("#a6a6a6"));

            withdrawRecordItemBinding.recordStatus.setTextColor(Color.parseColor("#324250"));

        }

    }
}
