/*
 * Binds one good into a full-width grid cell. It picks a thumbnail, sets which sub-views show, and
 * hands the rest of the drawing to AppUtils.bindGoodItem. It also wires a like button that sends
 * add-favorite or remove-favorite calls through the FeaturesPresenter returned by getPresenter.
 * The click handler reads the button's selected state to choose the request, then flips that state
 * and the item's flag locally and redraws the adapter.
 */
package com.normero.wopin.module.features.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodItemBinding;
import com.normero.wopin.module.bean.FeatureGoodBean;
import com.normero.wopin.module.features.main.FeaturesPresenter;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.utils.AppUtils;

public class FeaturesGoodVH extends BaseViewHolder<FeatureGoodBean> {


    public FeaturesGoodVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(FeatureGoodBean item) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding viewDataBinding, int position, final FeatureGoodBean item) {

        if (viewDataBinding == null) return;

        // The root's existing layout params are edited in place and reapplied, so the width
        // becomes match-parent while the height keeps whatever the layout gave it.
        final ViewGroup.LayoutParams vl = viewDataBinding.getRoot().getLayoutParams();

        viewDataBinding.getRoot().setPadding(0, ScreenUtil.dip2px(20), 0, ScreenUtil.dip2px(20));
        vl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        viewDataBinding.getRoot().setLayoutParams(vl);

        GoodItemBinding binding = (GoodItemBinding) viewDataBinding;

        // The item's own thumbnail wins. If it is empty, the first SKU's thumbnail is used. A null
        // item or an empty SKU list leaves the empty string.
        String imageUrl = "";
        if (item != null) {
            if (!TextUtils.isEmpty(item.thumbnail)) {
                imageUrl = item.thumbnail;
            } else if (item.skuList != null && !item.skuList.isEmpty()) {
                imageUrl = item.skuList.get(0).thumbnail;
            }
        }

        // Visibility of each optional sub-view is set explicitly on every bind rather than left to
        // the layout's defaults.
        binding.goodAmountView.setVisibility(View.GONE);
        binding.topDiscountView.setVisibility(View.VISIBLE);
        binding.discountView.setVisibility(View.GONE);
        binding.descriptionView.setVisibility(View.VISIBLE);
        binding.likeButton.setVisibility(View.GONE);

        AppUtils.bindGoodItem(binding, item, imageUrl, ScreenUtil.dip2px(140));

        binding.likeButton.setOnClickListener(v -> {

            // Taps are ignored while ProcessUtil reports that something is processing.
            if (((ProcessUtil.isProcessing()))) {
                return;
            }

            final BasePresenter presenter = getPresenter();
            if (presenter == null || !(presenter instanceof FeaturesPresenter)) {
                return;
            }

            if (item == null) {
                return;
            }

            // A logged-out user gets a message and is sent to the login screen instead of a
            // favorite request; mContext must be a BaseActivity for that start call.
            if (!AppUtils.isLoggedIn(mContext)) {
                ((FeaturesPresenter) presenter).mView.showMsg("请登录后操作");
                ((BaseActivity) mContext).start(LoginFragment.newInstance());
                return;
            }

            // Selected means currently favorited, so a tap on a selected button removes the
            // favorite and otherwise adds it. The goods id is sent as a string.
            if (v.isSelected()) {
                ((FeaturesPresenter) presenter).removeFavorite(String.valueOf(item.goodsId));
            } else {
                ((FeaturesPresenter) presenter).addFavorite(String.valueOf(item.goodsId));
            }
            item.favorited = item.favorited != null && !item.favorited;
            // The view and list change at once, without waiting for the request, and
            // notifyDataSetChanged redraws every row, not only this one.
            v.setSelected(!v.isSelected());
            getCoreAdapter().notifyDataSetChanged();
        });
    }

}
