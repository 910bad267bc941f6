/*
 * Binds one cell of the shop goods grid and handles its like button. onBindViewHolder stretches
 * the cell to full width, pads it by 20dp at the top and bottom and picks which badges show, then
 * lets AppUtils.bindGoodItem fill the content with a 110dp image size. The click listener checks
 * that no process is running, that the presenter is a GoodShopListPresenter and that the user is
 * logged in. It then adds or removes the favourite according to the button's selected state, flips
 * the local state before the server answers and rebinds the whole list.
 */
package com.normero.wopin.module.good.shop;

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
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.utils.AppUtils;

public class GoodShopListVH extends BaseViewHolder<GoodShopBean> {

    public GoodShopListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(GoodShopBean data) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int itemType, GoodShopBean bean) {
        // A null binding leaves the cell unbound.
        if (binding == null) {
            return;
        }
        // The existing layout params are reused, and only the width changes, so the cell fills its
        // grid column.
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        final GoodItemBinding gridBinding = (GoodItemBinding) binding;
        gridBinding.getRoot().setPadding(0, ScreenUtil.dip2px(20), 0, ScreenUtil.dip2px(20));
        gridBinding.getRoot().setLayoutParams(params);
        gridBinding.topDiscountView.setVisibility(View.VISIBLE);
        gridBinding.discountView.setVisibility(View.GONE);
        gridBinding.descriptionView.setVisibility(View.VISIBLE);
        gridBinding.likeButton.setVisibility(View.GONE);
        // A null bean is still passed on, with an empty thumbnail string.
        AppUtils.bindGoodItem(gridBinding, bean, bean == null ? "" : bean.thumbnail, ScreenUtil.dip2px(110));
        // like
        gridBinding.likeButton.setOnClickListener((view) -> {
            // While ProcessUtil reports work in progress, clicks are ignored, so rapid taps cannot
            // start a second request.
            if (ProcessUtil.isProcessing()) {
                return;
            }
            BasePresenter presenterTmp = getPresenter();
            // The list can be driven by another presenter type; only a GoodShopListPresenter can
            // handle favourites, so any other presenter, a null presenter or a null bean ends the
            // click.
            if (presenterTmp == null || !(presenterTmp instanceof GoodShopListPresenter) || bean == null) {
                return;
            }
            // 未登录
            if (!AppUtils.isLoggedIn(mContext)) {
                ((GoodShopListPresenter) presenterTmp).mView.showMsg("请登录后操作");
                ((BaseActivity) mContext).start(LoginFragment.newInstance());
                return;
            }
            // The button's selected state is taken as "already favourited", so a selected button
            // means remove and an unselected one means add.
            if(view.isSelected()){
                ((GoodShopListPresenter) presenterTmp).removeFavorite(String.valueOf(bean.goodsId));
            }else{
                ((GoodShopListPresenter) presenterTmp).addFavorite(String.valueOf(bean.goodsId));
            }
            // The favourited flag is flipped locally: null becomes false, true becomes false and
            // false becomes true.
            bean.favorited = (bean.favorited == null || bean.favorited) ? false : true;
            view.setSelected(!view.isSelected());
            // notifyDataSetChanged rebinds every visible cell, not only this one.
            getCoreAdapter().notifyDataSetChanged();
        });
    }
}
