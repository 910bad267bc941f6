/*
 * Binds one points-exchange good into the shared grid item layout and stretches it to the cell
 * width. It switches the layout to its points form: the top discount badge and description are
 * shown, the cash price is hidden, and the points row is shown.
 */
package com.normero.wopin.module.mine.integral;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodItemBinding;
import com.normero.wopin.module.utils.AppUtils;

public class IntegralGoodVH extends BaseViewHolder<IntegralGoodBean> {

    public IntegralGoodVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(IntegralGoodBean data) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, IntegralGoodBean model) {
        if(binding == null){
            return;
        }
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.getRoot().setLayoutParams(layoutParams);
        binding.getRoot().setPadding(0, ScreenUtil.dip2px(0f), 0, ScreenUtil.dip2px(20f));
        GoodItemBinding viewBinding = (GoodItemBinding) binding;
        viewBinding.topDiscountView.setVisibility(View.VISIBLE);
        viewBinding.discountView.setVisibility(View.GONE);
        // A null model passes an empty thumbnail string instead of reading the field, and the
        // image is sized to 140dp.
        AppUtils.bindGoodItem(viewBinding, model,
                null == model ? "" : model.thumbnail,
                ScreenUtil.dip2px(140f));

        // Hides the discount view again after AppUtils.bindGoodItem, so it stays hidden whatever
        // that call set.
        viewBinding.discountView.setVisibility(View.GONE);

        viewBinding.descriptionView.setVisibility(View.VISIBLE);
        viewBinding.priceLayout.setVisibility(View.GONE);
        viewBinding.integralLayout.setVisibility(View.VISIBLE);
    }
}
