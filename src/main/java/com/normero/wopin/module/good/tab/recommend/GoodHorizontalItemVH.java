/*
 * Binds a RecommendBean into the shared goods item layout for the horizontally scrolling "hot" and
 * "new" rows. The root width is set to WRAP_CONTENT so each card keeps its own width in the row.
 * The binder hides the top discount view, shows the discount view, and hands the rest to
 * AppUtils.bindGoodItem with a 110 dp image size converted to pixels.
 */
package com.normero.wopin.module.good.tab.recommend;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodItemBinding;
import com.normero.wopin.module.utils.AppUtils;

public class GoodHorizontalItemVH extends BaseViewHolder<RecommendBean> {

    public GoodHorizontalItemVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(RecommendBean bean) {
        // Both item holders return this same layout id as the view type, so they differ only in
        // how they bind.
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, RecommendBean bean) {
        // Nothing is bound when the binding is missing.
        if (viewDataBinding == null) {
            return;
        }

        // WRAP_CONTENT is needed here because a MATCH_PARENT card in a horizontal list would
        // stretch to the full row width.
        ViewGroup.LayoutParams p = viewDataBinding.getRoot().getLayoutParams();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewDataBinding.getRoot().setLayoutParams(p);

        // The cast assumes goods_list_grid_item generates GoodItemBinding.
        GoodItemBinding viewBinding = (GoodItemBinding) viewDataBinding;

        viewBinding.topDiscountView.setVisibility(View.GONE);
        viewBinding.discountView.setVisibility(View.VISIBLE);
        // A null bean passes an empty thumbnail string instead of dereferencing null.
        AppUtils.bindGoodItem(viewBinding, bean, bean == null ? "" : bean.thumbnail, ScreenUtil.dip2px(110));
    }

}
