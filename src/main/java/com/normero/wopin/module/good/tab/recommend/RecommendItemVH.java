/*
 * Binds a RecommendBean into a grid cell of the recommend list. Each cell is full width with 20 dp
 * vertical padding. The binder shows the top discount and description, hides the amount, the
 * discount view and the like button, then binds through AppUtils. A like-button click checks for a
 * GoodTabPresenter and a login, asks the presenter to add or remove the favorite, flips
 * bean.favorited and the button's selected state, and redraws the whole adapter.
 */
package com.normero.wopin.module.good.tab.recommend;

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

public class RecommendItemVH extends BaseViewHolder<RecommendBean> {

    public RecommendItemVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(RecommendBean bean) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, final RecommendBean bean) {
        if (viewDataBinding == null) {
            return;
        }

        ViewGroup.LayoutParams p = viewDataBinding.getRoot().getLayoutParams();
        // MATCH_PARENT fills the grid column, unlike the horizontal rows.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        viewDataBinding.getRoot().setPadding(0, ScreenUtil.dip2px(20), 0, ScreenUtil.dip2px(20));
        viewDataBinding.getRoot().setLayoutParams(p);

        GoodItemBinding viewBinding = (GoodItemBinding) viewDataBinding;
        viewBinding.goodAmountView.setVisibility(View.GONE);
        viewBinding.topDiscountView.setVisibility(View.VISIBLE);
        viewBinding.discountView.setVisibility(View.GONE);
        viewBinding.descriptionView.setVisibility(View.VISIBLE);
        viewBinding.likeButton.setVisibility(View.GONE);
        AppUtils.bindGoodItem(viewBinding, bean, bean == null ? "" : bean.thumbnail, ScreenUtil.dip2px(110));
        viewBinding.likeButton.setOnClickListener(v -> {
            if (ProcessUtil.isProcessing()) return;

            BasePresenter presenter = getPresenter();
            // The handler needs a GoodTabPresenter for the favorite calls and a bean for its
            // goodsId.
            if (presenter == null || !(presenter instanceof GoodTabPresenter) || bean == null) {
                return;
            }

            // 判断登录
            if (!AppUtils.isLoggedIn(mContext)) {
                ((GoodTabPresenter) presenter).mView.showMsg("请登录后操作");
                ((BaseActivity) mContext).start(LoginFragment.newInstance());
                return;
            }

            // The button's selected state decides the request: selected removes the favorite and
            // unselected adds it, using goodsId as a string.
            if (v.isSelected()) {
                ((GoodTabPresenter) presenter).removeFavorite(String.valueOf(bean.goodsId));
            } else {
                ((GoodTabPresenter) presenter).addFavorite(String.valueOf(bean.goodsId));
            }

            // null becomes false, true becomes false and false becomes true.
            bean.favorited = (bean.favorited != null && !bean.favorited);
            v.setSelected(!v.isSelected());

            // Rebinds every cell, not just this one.
            getCoreAdapter().notifyDataSetChanged();
        });
    }


}
