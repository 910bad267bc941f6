/*
 * Binds one goods grid cell for the member-custom list. It stretches the cell to full width, picks
 * which badges show, fills it through AppUtils.bindGoodItem, and toggles favorites through
 * GoodTabPresenter when the like button is clicked.
 */
package com.normero.wopin.module.good.tab.vip;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodItemBinding;
import com.normero.wopin.module.good.tab.GoodTabPresenter;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.utils.AppUtils;

public class GoodVipVH extends BaseViewHolder<GoodVipBean> {

    public GoodVipVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(GoodVipBean data) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding view, int i, GoodVipBean bean) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams rootLP = view.getRoot().getLayoutParams();
        GoodItemBinding binding = (GoodItemBinding) view;
        rootLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width and 20dp top and bottom padding are set on every bind before the layout
        // params are applied again.
        view.getRoot().setPadding(0, ScreenUtil.dip2px(20), 0, ScreenUtil.dip2px(20));
        view.getRoot().setLayoutParams(rootLP);

        binding.goodAmountView.setVisibility(View.GONE);

        binding.topDiscountView.setVisibility(View.VISIBLE);
        binding.discountView.setVisibility(View.GONE);
        binding.descriptionView.setVisibility(View.VISIBLE);
        binding.likeButton.setVisibility(View.GONE);

        // A null bean passes an empty thumbnail instead of being dereferenced.
        AppUtils.bindGoodItem(binding, bean, bean==null?"":bean.thumbnail, ScreenUtil.dip2px(110));

        binding.likeButton.setOnClickListener(v -> {

            // The click is dropped while ProcessUtil reports processing, or when the presenter is
            // not a GoodTabPresenter, or when the bean is null.
            if (ProcessUtil.isProcessing()) return;

            BasePresenter p = getPresenter();
            if (p == null || !(p instanceof GoodTabPresenter)) {
                return;
            }

            if (bean == null) return;

            // Logged-out users see a message and are sent to LoginFragment; mContext is cast to
            // BaseActivity for the start call.
            if (!AppUtils.isLoggedIn(mContext)) {
                ((GoodTabPresenter)p).mView.showMsg("请登录后操作");
                ((BaseActivity) mContext).start(LoginFragment.newInstance());
                return;
            }

            // The button's selected state picks the call: selected removes the favorite and
            // unselected adds it, both keyed by goodsId as a string.
            if (v.isSelected()) {
                ((GoodTabPresenter) p).removeFavorite(String.valueOf(bean.goodsId));
            } else {
                ((GoodTabPresenter) p).addFavorite(String.valueOf(bean.goodsId));
            }

            // favorited becomes true only if it was false, and null or true both give false; the
            // selected state then flips and the whole adapter redraws.
            bean.favorited = bean.favorited != null && !bean.favorited;
            v.setSelected(!v.isSelected());
            getCoreAdapter().notifyDataSetChanged();
        });
    }

}
