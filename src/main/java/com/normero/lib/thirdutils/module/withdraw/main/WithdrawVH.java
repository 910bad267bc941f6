/*
 * Binds one withdraw amount option to a list item and forwards taps to WithdrawPresenter. The item
 * shows the label followed by 元 and mirrors the model's isSelected flag as the view's selected
 * state. On a tap it asks the adapter to rebind every row, so selection changes are redrawn.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdWithdrawMoneyItemBinding;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WithdrawVH  extends BaseViewHolder<WithdrawModel>{

    public WithdrawVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(WithdrawModel entity) {
        // Every entity uses the same layout, so the list has a single view type.
        return R.layout.lib_third_withdraw_money_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int index, final WithdrawModel entity) {
        LibThirdWithdrawMoneyItemBinding mViewBinding = (LibThirdWithdrawMoneyItemBinding) binding;

        // A null entity or an empty label hides the text. For example, label 50 shows 50元.
        if (entity != null && !TextUtils.isEmpty(entity.label)) {
            mViewBinding.mItemTV.setVisibility(View.VISIBLE);
            mViewBinding.mItemTV.setText(entity.label + "元");
        } else {
            mViewBinding.mItemTV.setVisibility(View.GONE);
        }

        mViewBinding.mItemTV.setSelected(entity != null && entity.isSelected);
        mViewBinding.mItemTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePresenter presenter = getPresenter();
                // The tap is forwarded only when the holder's presenter is a WithdrawPresenter,
                // but the adapter is refreshed either way.
                if (presenter != null && presenter instanceof WithdrawPresenter) {
                    ((WithdrawPresenter) presenter).onSelectWithdrawConfig(entity);
                }
                getCoreAdapter().notifyDataSetChanged();
            }
        });
    }

}
