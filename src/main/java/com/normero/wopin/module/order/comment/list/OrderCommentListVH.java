/*
 * Binds one order awaiting review to a list row. It shows the seller name, adds one inflated row
 * per product with its image and name, and wires two taps. The comment button opens the review
 * editor with the whole bean. A tap anywhere else on the row opens the order details by serial
 * number.
 */
package com.normero.wopin.module.order.comment.list;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.ShopCommentBinding;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.order.comment.edit.OrderCommentEditFragment;
import com.normero.wopin.module.order.details.OrderDatailsFragment;
import com.google.common.base.Strings;

public class OrderCommentListVH extends BaseViewHolder<OrderCommentListBean>{

    /**
     * Kept from construction so the product rows can be inflated without looking up the inflater
     * on every bind.
     */
    private LayoutInflater mInflater;
    public OrderCommentListVH(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewType(OrderCommentListBean orderCommentListBean) {
        return R.layout.order_comment_list_item;
    }


    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int i, OrderCommentListBean bean) {
        // A null binding leaves the row as it is, with no text set and no listeners attached.
        if(viewDataBinding == null ){
            return;
        }
        // The cast requires the inflated layout to produce a ShopCommentBinding, or a
        // ClassCastException is thrown.
        ShopCommentBinding binding = (ShopCommentBinding) viewDataBinding;

        binding.shopNameText.setText(Strings.nullToEmpty(bean.seller_name));
        // Rows are recycled, so the previous order's product views are removed first; without this
        // a rebind would append a second set of products.
        binding.goodListLayout.removeAllViews();
        if(!bean.productList.isEmpty()) {
            for (ProductListBean productListBean : bean.productList) {
                // Inflated with no parent, so each row is detached until addView gives it its
                // place in goodListLayout.
                LinearLayout itemView = (LinearLayout) mInflater.inflate(R.layout.order_list_good_item, null);
                TextView nameTV = itemView.findViewById(R.id.name_tv);
                ImageView thumbnailIV = itemView.findViewById(R.id.thumbnail_iv);
                // The same gray drawable is used while the image loads and when loading fails.
                GlideProxy.getInstance(thumbnailIV).setFailureDrawableId(R.drawable.gray_image).setDefaultDrawableId(R.drawable.gray_image).loadNetImage(productListBean.goods_image);
                nameTV.setText(productListBean.name);
                binding.goodListLayout.addView(itemView);
            }
        }
        // mContext must be a BaseActivity for either click to work, because both casts happen at
        // click time.
        binding.commentButton.setOnClickListener(v -> {
                ((BaseActivity) mContext).start(OrderCommentEditFragment.newInstance(bean));
        });
        // Passes false as the second argument to the details screen, together with the order
        // serial number.
        binding.getRoot().setOnClickListener(v -> {
                ((BaseActivity) mContext).start(OrderDatailsFragment.newInstance(bean.sn, false));
        });
    }
}
