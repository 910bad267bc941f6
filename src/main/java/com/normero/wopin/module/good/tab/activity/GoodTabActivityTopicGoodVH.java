/*
 * Binds a topic's good into the goods_list_grid_item layout for the horizontal list inside each
 * topic block. The row is narrowed to its content, name and price are centered, and all discount
 * and amount views are hidden before AppUtils.bindGoodItem fills the rest at 100dp.
 */
package com.normero.wopin.module.good.tab.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodItemBinding;
import com.normero.wopin.module.good.tab.GoodTabTitleBean;
import com.normero.wopin.module.utils.AppUtils;

public class GoodTabActivityTopicGoodVH extends BaseViewHolder<GoodTabTitleBean.GoodTopicTitleGoodBean> {

    public GoodTabActivityTopicGoodVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(GoodTabTitleBean.GoodTopicTitleGoodBean goodTitleTopicGoodBean) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int i, final GoodTabTitleBean.GoodTopicTitleGoodBean goodTabTagGoodBean) {
        if (viewDataBinding == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = viewDataBinding.getRoot().getLayoutParams();
        // Wrap width lets items sit side by side in the horizontal list instead of each filling
        // the width.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewDataBinding.getRoot().setLayoutParams(layoutParams);

        GoodItemBinding binding = (GoodItemBinding) viewDataBinding;

        // Image URL fallback is the good's thumbnail, else the first SKU's thumbnail, else empty.
        // With an empty thumbnail and two SKUs, skuList.get(0).thumbnail is used, and a null bean
        // keeps the empty string.
        String url = "";
        if (goodTabTagGoodBean != null) {
            if (!TextUtils.isEmpty(goodTabTagGoodBean.thumbnail)) {
                url = goodTabTagGoodBean.thumbnail;
            } else if (goodTabTagGoodBean.skuList != null
                    && !goodTabTagGoodBean.skuList.isEmpty()) {
                url = goodTabTagGoodBean.skuList.get(0).thumbnail;
            }
        }

        // The cast needs nameView's parent to be a LinearLayout, or binding throws
        // ClassCastException. Margins and padding are set to fixed values on every bind, so
        // reusing a row does not add them up.
        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) binding.nameView.getLayoutParams();
        nameParams.topMargin = ScreenUtil.dip2px(12);
        binding.nameView.setLayoutParams(nameParams);
        binding.nameView.setPadding(ScreenUtil.dip2px(8), 0, ScreenUtil.dip2px(8), 0);

        binding.goodAmountView.setVisibility(View.GONE);
        binding.topDiscountView.setVisibility(View.GONE);
        binding.discountView.setVisibility(View.GONE);
        binding.contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        binding.priceLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams priceParams = (LinearLayout.LayoutParams) binding.priceLayout.getLayoutParams();
        priceParams.bottomMargin = ScreenUtil.dip2px(18);
        binding.priceLayout.setLayoutParams(priceParams);

        AppUtils.bindGoodItem(binding, goodTabTagGoodBean, url, ScreenUtil.dip2px(100));
    }

}
