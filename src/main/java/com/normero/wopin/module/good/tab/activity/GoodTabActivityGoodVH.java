/*
 * Binds a GoodTabTagGoodBean into the shared goods_list_grid_item layout for the activity tab's
 * goods grid and handles its favorite button. The row is stretched to full width with 20dp
 * vertical padding and shows the top discount badge while the amount and discount views are
 * hidden. The remaining fields are left to AppUtils.bindGoodItem, called with the bean's thumbnail
 * and 110dp converted to pixels.
 */
package com.normero.wopin.module.good.tab.activity;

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
import com.normero.wopin.module.good.tab.GoodTabTagGoodBean;
import com.normero.wopin.module.good.tab.GoodTabPresenter;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.utils.AppUtils;

public class GoodTabActivityGoodVH extends BaseViewHolder<GoodTabTagGoodBean> {

    public GoodTabActivityGoodVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(GoodTabTagGoodBean goodTabTagGoodBean) {
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int i, final GoodTabTagGoodBean goodTabTagGoodBean) {
        if (viewDataBinding == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = viewDataBinding.getRoot().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        viewDataBinding.getRoot().setPadding(0, ScreenUtil.dip2px(20), 0, ScreenUtil.dip2px(20));
        viewDataBinding.getRoot().setLayoutParams(layoutParams);

        GoodItemBinding binding = (GoodItemBinding) viewDataBinding;
        binding.goodAmountView.setVisibility(View.GONE);
        binding.topDiscountView.setVisibility(View.VISIBLE);
        binding.discountView.setVisibility(View.GONE);

        // The like button is hidden here, yet its click listener below is still attached.
        binding.likeButton.setVisibility(View.GONE);
        AppUtils.bindGoodItem(binding, goodTabTagGoodBean, goodTabTagGoodBean == null ? "" :
                goodTabTagGoodBean.thumbnail, ScreenUtil.dip2px(110));

        binding.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Ignores the tap while ProcessUtil reports work in progress.
                if (ProcessUtil.isProcessing()) {
                    return;
                }
                BasePresenter presenter = getPresenter();
                if (presenter == null || !(presenter instanceof GoodTabPresenter) || goodTabTagGoodBean == null) {
                    return;
                }

                // A logged-out user gets a message and the login screen instead of a request; the
                // cast assumes the holder's context is a BaseActivity.
                if (!AppUtils.isLoggedIn(mContext)) {
                    ((GoodTabPresenter) presenter).mView.showMsg("请登录后操作");
                    ((BaseActivity) mContext).start(LoginFragment.newInstance());
                    return;
                }

                // The button's selected state decides the call, not the bean: selected means
                // remove, otherwise add.
                if (v.isSelected()) {
                    ((GoodTabPresenter) presenter).removeFavorite(String.valueOf(goodTabTagGoodBean.goodsId));
                } else {
                    ((GoodTabPresenter) presenter).addFavorite(String.valueOf(goodTabTagGoodBean.goodsId));
                }
                // Flips the bean flag before the server replies: null or true becomes false, and
                // false becomes true, so a null flag is treated as favorited.
                goodTabTagGoodBean.favorited = goodTabTagGoodBean.favorited == null || goodTabTagGoodBean.favorited == true ? false : true;
                v.setSelected(!v.isSelected());
                // Redraws every row, not just this one, so each rebinds from its bean.
                getCoreAdapter().notifyDataSetChanged();

            }
        });
    }

}
