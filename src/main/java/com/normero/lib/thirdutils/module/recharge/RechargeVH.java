/*
 * Binds one preset amount as a grid cell. The label is shown with 元 appended, and the cell's
 * selected state follows the model's flag. A tap goes through the presenter to the fragment, which
 * moves the flags, and then the whole grid is redrawn.
 */
package com.normero.lib.thirdutils.module.recharge;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdRechageItemBinding;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class RechargeVH extends BaseViewHolder<RechargeModel> {

    public RechargeVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(RechargeModel rechargeModel) {
        return R.layout.lib_third_rechage_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, final RechargeModel entity) {
        LibThirdRechageItemBinding dataBinding = (LibThirdRechageItemBinding) viewDataBinding;
        // An item without a label hides its text cell.
        if (entity != null && !TextUtils.isEmpty(entity.label)) {
            dataBinding.mRechargeItemTV.setVisibility(View.VISIBLE);
            dataBinding.mRechargeItemTV.setText(entity.label + "元");
        } else {
            dataBinding.mRechargeItemTV.setVisibility(View.GONE);
        }
        // Selected state is set on every bind, since recycled cells keep the last value.
        dataBinding.mRechargeItemTV.setSelected(entity != null && entity.isSelected);
        dataBinding.mRechargeItemTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePresenter presenter = getPresenter();
                if (presenter != null && presenter instanceof RechargeMoneyPresenter) {
                    ((RechargeMoneyPresenter) presenter).onSelectRechargeConfig(entity);
                }
                // Redraws all cells after the fragment has moved the flags, so the old choice
                // clears and the new one shows.
                getCoreAdapter().notifyDataSetChanged();
            }
        });
    }
}
