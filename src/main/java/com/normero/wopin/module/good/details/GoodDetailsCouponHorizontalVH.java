/*
 * Binds one coupon as a compact item that shows its minimum amount and discount with no decimals
 * (199.6 shows as 200), or 0 when the item is null. Tapping any item opens
 * GoodDetailsCouponFragment with every bean in this adapter, so the full list appears rather than
 * just the tapped coupon.
 */
package com.normero.wopin.module.good.details;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodDetailsBounsItemBinding;

import java.util.ArrayList;

public class GoodDetailsCouponHorizontalVH extends BaseViewHolder<GoodDetailsCouponBean> {

    public GoodDetailsCouponHorizontalVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(GoodDetailsCouponBean item) {
        return R.layout.good_details_bouns_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding viewDataBinding, int position, final GoodDetailsCouponBean item) {

        if (viewDataBinding == null) return;

        GoodDetailsBounsItemBinding binding = (GoodDetailsBounsItemBinding) viewDataBinding;

        binding.minAmountText.setText(item == null ? "0" : String.format("%.0f", item.minGoodsAmount));
        binding.moneyText.setText(item == null ? "0" : String.format("%.0f", item.typeMoney));

        // The clicked view's context must be a BaseActivity for the start call.
        viewDataBinding.getRoot().setOnClickListener(v -> {
            ((BaseActivity) v.getContext()).start(GoodDetailsCouponFragment.newInstance((ArrayList) getCoreAdapter().getBeans()));
        });

    }

}
