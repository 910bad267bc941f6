/*
 * Binds a footprint item into the shared goods grid item layout. It stretches the row to the cell
 * width, adds vertical padding, picks a thumbnail, and sets which discount and description views
 * show. AppUtils.bindGoodItem then fills in the rest at a 110dp size.
 */
package com.normero.wopin.module.mine.footprint;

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

public class FootprintGoodVH extends BaseViewHolder<FootprintGoodBean> {

    public FootprintGoodVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(FootprintGoodBean item) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding _b, int position, FootprintGoodBean item) {
        // A null binding means nothing to fill, so binding stops here.
        if(_b == null){
            return;
        }
        // The existing layout params are changed and set back so the new width takes effect. This
        // assumes the root already has params.
        ViewGroup.LayoutParams layoutParams = _b.getRoot().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        _b.getRoot().setPadding(0, ScreenUtil.dip2px(20),0,ScreenUtil.dip2px(20));
        _b.getRoot().setLayoutParams(layoutParams);
        final GoodItemBinding b = (GoodItemBinding)_b;
        // The thumbnail is the goods thumbnail if non-empty, else the first SKU's, else "". For
        // example, an empty thumbnail with skuList [a, b] uses a's thumbnail.
        String thumbnail = "";
        if(item!=null && item.goodsVo!=null) {
            if (!TextUtils.isEmpty(item.goodsVo.thumbnail)) {
                thumbnail = item.goodsVo.thumbnail;
            } else if (item.goodsVo.skuList != null && !item.goodsVo.skuList.isEmpty()) {
                thumbnail = item.goodsVo.skuList.get(0).thumbnail;
            }
        }
        // Visibilities are set on every bind because recycled holders keep the previous row's
        // state.
        b.topDiscountView.setVisibility(View.VISIBLE);
        b.discountView.setVisibility(View.GONE);
        b.descriptionView.setVisibility(View.VISIBLE);
        AppUtils.bindGoodItem(b, item==null ? null : item.goodsVo, thumbnail, ScreenUtil.dip2px(110));
    }
}
