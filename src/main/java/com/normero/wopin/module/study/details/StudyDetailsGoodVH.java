/*
 * Binds one article goods item into the grid item layout, sized for the horizontal strip on the
 * article page.
 */
package com.normero.wopin.module.study.details;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodItemBinding;
import com.normero.wopin.module.utils.AppUtils;

public class StudyDetailsGoodVH extends BaseViewHolder<StudyDetailsGoodBean> {

    public StudyDetailsGoodVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(StudyDetailsGoodBean studyDetailsGoodBean) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, StudyDetailsGoodBean studyDetailsGoodBean) {
        // A null binding leaves the row untouched.
        if (viewDataBinding == null) {
            return;
        }
        // 设置宽度
        ViewGroup.LayoutParams layoutParams = viewDataBinding.getRoot().getLayoutParams();
        // Wrap-content width lets items sit side by side in the horizontal list instead of each
        // filling its width.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewDataBinding.getRoot().setLayoutParams(layoutParams);

        GoodItemBinding binding = (GoodItemBinding) viewDataBinding;
        String thumbUrl = "";
        // thumbnail is used first; otherwise the first SKU's thumbnail is used, and with neither,
        // or with a null bean, the URL stays empty.
        if (studyDetailsGoodBean != null) {
            if (!TextUtils.isEmpty(studyDetailsGoodBean.thumbnail)) {
                thumbUrl = studyDetailsGoodBean.thumbnail;
            } else if (studyDetailsGoodBean.skuList != null && !studyDetailsGoodBean.skuList.isEmpty()) {
                thumbUrl = studyDetailsGoodBean.skuList.get(0).thumbnail;
            }
        }
        // The top discount view is hidden and the inline one shown; then the shared binder fills
        // the item at 110 dp converted to pixels.
        binding.topDiscountView.setVisibility(View.GONE);
        binding.discountView.setVisibility(View.VISIBLE);
        AppUtils.bindGoodItem(binding, studyDetailsGoodBean, thumbUrl, ScreenUtil.dip2px(110F));
    }


}
