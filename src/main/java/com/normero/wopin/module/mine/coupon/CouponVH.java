/*
 * Binds one coupon to a list row: amount, minimum spend, type label and validity dates, followed
 * by one of two tap behaviours. When the list parameter is a CouponFragment.OnListener, the row
 * acts as a selector that toggles the coupon, reports it and closes the screen. Otherwise the use
 * button opens the goods list of the coupon's shop.
 */
package com.normero.wopin.module.mine.coupon;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.CouponItemBinding;
import com.normero.wopin.module.good.shop.GoodShopListFragment;
import com.normero.wopin.module.utils.AppUtils;

/**
 * 优惠券 VH
 */

public class CouponVH extends BaseViewHolder<CouponItemBean> {

    public CouponVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(CouponItemBean item) {
        return R.layout.coupon_list_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, CouponItemBean item) {
        // A null binding means there is no row view, so nothing is bound.
        if (binding == null)
            return;
        CouponItemBinding mViewDataBinding = (CouponItemBinding) binding;
        mViewDataBinding.moneyText.setText(String.format("", item.typeMoney));
        mViewDataBinding.minAmountText.setText(String.format("", item.minGoodsAmount, item.typeMoney));
        if (!TextUtils.isEmpty(item.bonusTypeName)) {
            mViewDataBinding.typeText.setText("" + item.bonusTypeName + "");
        } else {
            mViewDataBinding.typeText.setText("\u5168\u90e8\u5546\u54c1\u53ef\u7528");
        }
        // Both dates are unboxed with longValue(), so a null start or end date throws here.
        mViewDataBinding.dateText.setText("" + AppUtils.formatTimestamp(Long.valueOf(item.useStartDate.longValue()), "yyyy.MM.dd") + " - " + AppUtils.formatTimestamp(Long.valueOf(item.useEndDate.longValue()), "yyyy.MM.dd"));

        Object object = getParam();
        if (object != null && object instanceof CouponFragment.OnListener) {
            mViewDataBinding.useButton.setText("");
            mViewDataBinding.useButton.setVisibility(View.VISIBLE);
            // The selected state mirrors item.check, so the current choice shows whenever the row
            // is bound.
            mViewDataBinding.useButton.setSelected(item.check);
            // check is flipped before the listener is called, so the listener sees the new state.
            // The screen then closes through the view held by the presenter.
            binding.getRoot().setOnClickListener(item != null ? (v) -> {
                item.check = !item.check;
                ((CouponFragment.OnListener) object).onSelectBack(item);
                ((CouponPresenter) getPresenter()).mView.pop();
            } : null);
        } else {
            mViewDataBinding.useButton.setText("");
            mViewDataBinding.useButton.setVisibility(View.VISIBLE);
            mViewDataBinding.useButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            // The shop link is attached only when the coupon has a store id and a non-empty
            // bonus_type. Otherwise null is set, so the row keeps no listener from an earlier
            // item. mContext must be a BaseActivity for start() to work.
            mViewDataBinding.useButton.setOnClickListener(item != null && item.storeId != null && !TextUtils.isEmpty(item.bonus_type) ? (v) -> {
                ((BaseActivity) mContext).start(GoodShopListFragment.newInstance(item.bonus_type, String.valueOf(item.storeId)));
            } : null);
        }
    }
}
