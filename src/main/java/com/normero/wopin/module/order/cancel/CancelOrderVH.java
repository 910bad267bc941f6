/*
 * Binds one product row of the cancel list: the image is loaded through GlideProxy with a gray
 * placeholder and failure image, then name, quantity, current price and struck-through original
 * price are set.
 */
package com.normero.wopin.module.order.cancel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderGoodItemBinding;
import com.normero.wopin.module.utils.AppUtils;

public class CancelOrderVH extends BaseViewHolder<CancelOrderItemBean> {
    public CancelOrderVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(CancelOrderItemBean sectionBean) {

        // Every item uses the same product row layout.
        return R.layout.order_good_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding mainViewBinding, int position, CancelOrderItemBean cancelOrderBean) {
        if (mainViewBinding == null) return;
        OrderGoodItemBinding binding = (OrderGoodItemBinding) mainViewBinding;
        /**
         * 加载图片，并添加到指定View（ImageView）
         */
        GlideProxy.getInstance(binding.goodsImage)
                .setFailureDrawableId(R.drawable.gray_image)
                .setDefaultDrawableId(R.drawable.gray_image)
                .loadNetImage(cancelOrderBean.productListBean.goods_image);
        binding.goodsName.setText(cancelOrderBean.productListBean.name);
        // num is joined to the text as is, so a quantity of 3 shows as x3.
        binding.goodsNum.setText("x" + cancelOrderBean.productListBean.num);

        // A missing price or original_price falls back to 0 before formatting, so a product with
        // price null and original_price 59.0 shows formatPrice(0) and formatPrice(59.0).
        double price = cancelOrderBean != null && cancelOrderBean.productListBean != null && cancelOrderBean.productListBean.price != null ? cancelOrderBean.productListBean.price : 0;
        double originalPrice = cancelOrderBean != null && cancelOrderBean.productListBean != null && cancelOrderBean.productListBean.original_price != null ? cancelOrderBean.productListBean.original_price : 0;
        binding.nowPriceText.setText(AppUtils.formatPrice(price));
        binding.originalPriceText.setText(AppUtils.formatPrice(originalPrice));
        //原价显示删除线
        binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }
}
