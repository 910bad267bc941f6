/*
 * Binds one favourited product into the goods grid item layout. It reshapes the cell to fill its
 * column and picks which discount and description views appear, then hands the rest to
 * AppUtils.bindGoodItem.
 */
package com.normero.wopin.module.mine.collect;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodItemBinding;
import com.normero.wopin.module.utils.AppUtils;

public class CollectGoodVH extends BaseViewHolder<CollectGoodBean> {
    public CollectGoodVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(CollectGoodBean model) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, CollectGoodBean model) {
        if (viewDataBinding == null) {
            return;
        }

        // The root is stretched to the column width and gets zero top padding and 20dp of bottom
        // padding, so grid rows are spaced apart.
        ViewGroup.LayoutParams lp = viewDataBinding.getRoot().getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        viewDataBinding.getRoot().setPadding(0, ScreenUtil.dip2px(0f), 0,ScreenUtil.dip2px(20f));
        viewDataBinding.getRoot().setLayoutParams(lp);

        GoodItemBinding binding = (GoodItemBinding) viewDataBinding;
        binding.topDiscountView.setVisibility(View.VISIBLE);
        binding.discountView.setVisibility(View.GONE);
        binding.descriptionView.setVisibility(View.VISIBLE);
        // A null model yields an empty image URL; the model itself is still passed on, with 110dp
        // converted to pixels as the size argument.
        String imageUrl = model == null ? "" : model.thumbnail;
        AppUtils.bindGoodItem(binding, model, imageUrl, ScreenUtil.dip2px(110f));
    }
}
