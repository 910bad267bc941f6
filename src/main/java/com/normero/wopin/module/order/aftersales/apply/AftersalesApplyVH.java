/*
 * Binds one product row of the apply list. It loads the product image through GlideProxy with a
 * gray failure drawable and shows the product name and quantity.
 */
package com.normero.wopin.module.order.aftersales.apply;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodsItemBinding;

public class AftersalesApplyVH extends BaseViewHolder<AftersalesApplyItemBean> {
    public AftersalesApplyVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(AftersalesApplyItemBean aftersalesApplyItemBean) {
        return R.layout.order_aftersales_apply_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, AftersalesApplyItemBean data) {
        // Without a binding there is nothing to fill, so the method returns early.
        if (viewDataBinding == null) {
            return;
        }

        GoodsItemBinding binding = (GoodsItemBinding) viewDataBinding;
        // setFailureDrawableId is set before loadNetImage, and a missing product passes an empty
        // URL.
        GlideProxy.getInstance(binding.thumbnailIv)
                .setFailureDrawableId(R.drawable.gray_image)
                .loadNetImage(null == data || data.productListBean == null ? "" : data.productListBean.goods_image);
        binding.nameTv.setText(null == data || data.productListBean == null ? "" : data.productListBean.name);
        // The quantity label is prefixed to the raw num value. A missing product gives empty text.
        binding.numberTv.setText(null == data || data.productListBean == null ? "" : ("数量：" + data.productListBean.num));
        // The divider shows only at the position equal to the adapter's item count minus 2. For
        // example, with an item count of 5 it appears at position 3 and is hidden on every other
        // row.
        binding.bottomDivider.setVisibility(position == getCoreAdapter().getItemCount() - 2 ? View.VISIBLE : View.GONE);

    }
}
