/*
 * View holder for one goods row. It shows the image, name, spec text, quantity, purchase price and
 * a struck-through market price. Every field falls back to an empty or zero value when the bean or
 * its product is null.
 */
package com.normero.wopin.module.order.confirm.list;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderGoodItemBinding;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.utils.AppUtils;

/**
 * 商品的显示 里面是一张图片 和几个文本显示框
 * */
public class ConfirmOrderGoodVH extends BaseViewHolder<ConfirmOrderGoodBean>{


    public ConfirmOrderGoodVH(Context context) {
        super(context);
    }

    /**
     * Every bean maps to the same layout id, so this holder has a single view type.
     */
    @Override
    public int getViewType(ConfirmOrderGoodBean confirmOrderGoodBean) {
        return R.layout.order_good_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, ConfirmOrderGoodBean confirmOrderGoodBean) {
        // Nothing can be bound without a binding, so the row is left as it is.
        if(binding == null){
            return;
        }

        // A null wrapper and a null goodBean are treated alike. Each later line then shows an
        // empty string or zero instead of dereferencing null.
        ProductListBean bean = null == confirmOrderGoodBean ? null :confirmOrderGoodBean.goodBean;
        OrderGoodItemBinding item = (OrderGoodItemBinding) binding;
        GlideProxy.getInstance(item.goodsImage).setDefaultDrawableId(R.drawable.gray_image).setFailureDrawableId(R.drawable.gray_image).loadNetImage(null != bean ? bean.goods_image :"");
        item.goodsName.setText(null == bean ? "" : bean.name);
        item.specText.setText(null == bean ? "" : bean.getSimpleSpecString());
        // For example, num 3 is shown as "x3".
        item.goodsNum.setText(null == bean ? "" : String.format("x%d",bean.num));

        // Null-safe unboxing: a missing purchase_price or mktprice becomes 0 before formatPrice.
        double price = bean == null || bean.purchase_price == null ?  0 : bean.purchase_price;
        double count = bean == null || bean.mktprice == null ? 0 : bean.mktprice;

        item.nowPriceText.setText(AppUtils.formatPrice(price));
        item.originalPriceText.setText(AppUtils.formatPrice(count));

        // 市场价加删除线
        item.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
