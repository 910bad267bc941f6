/*
 * Binds hot-selling goods into full-width grid rows on the cart screen and handles the like button
 * on each row. Binding casts the generic binding to GoodItemBinding, sets which views show and
 * hands the goods fields to AppUtils.bindGoodItem. The click handler reaches the presenter through
 * getPresenter and requires login. It then calls the presenter's add or remove like method, flips
 * the local favorite state and refreshes the whole adapter.
 */
package com.normero.wopin.module.cart;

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

public class CarHotListVH extends BaseViewHolder<CarHotGoodBean>
{
    public CarHotListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(CarHotGoodBean data)
    {
        // Every item uses the same grid layout, so the view type never depends on the data.
        return R.layout.goods_list_grid_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding baseBindingItem, int position, final CarHotGoodBean bean)
    {
        if(baseBindingItem==null) return ;

        //设置宽度，显示热搜商品
        ViewGroup.LayoutParams layoutParams = baseBindingItem.getRoot().getLayoutParams();
        // MATCH_PARENT replaces the grid item's own width so each hot item fills the row. Vertical
        // padding of 20dp is then applied.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        baseBindingItem.getRoot().setLayoutParams(layoutParams);
        baseBindingItem.getRoot().setPadding(0, ScreenUtil.dip2px(20),0,ScreenUtil.dip2px(20));

        //设置商品相关信息
        GoodItemBinding binding = (GoodItemBinding)baseBindingItem;
        binding.topDiscountView.setVisibility(View.VISIBLE);
        binding.discountView.setVisibility(View.GONE);
        binding.descriptionView.setVisibility(View.VISIBLE);
        binding.likeButton.setVisibility(View.GONE);//隐藏关注按钮
        // A null bean is still bound with an empty image URL, and bindGoodItem receives the null
        // bean.
        String imgUrl = bean == null ? "" : bean.thumbnail;
        // 110dp is converted to pixels and passed to bindGoodItem as the item width.
        final int itemWithPX = ScreenUtil.dip2px(110);
        AppUtils.bindGoodItem(binding,bean,imgUrl,itemWithPX);

        //添加点击事件（切换关注状态）
        binding.likeButton.setOnClickListener(v->
        {//点赞
            // ProcessUtil guards against rapid repeat taps, and a tap made while processing is
            // ignored.
            if (ProcessUtil.isProcessing())
            {     // 快速点击，直接返回
                return;
            }
            BasePresenter mPresenter = getPresenter();
            // The tap does nothing unless the presenter is a CartPresenter and the bean is
            // non-null.
            if (mPresenter != null && mPresenter instanceof CartPresenter && bean != null)
            {
                boolean isLogin = AppUtils.isLoggedIn(mContext);
                if (!isLogin)
                {
                    ((CartPresenter) mPresenter).mView.showMsg("请登录后操作");
                    ((BaseActivity) mContext).start(LoginFragment.newInstance());
                    return;
                }
                // The button's selected state, not bean.favorited, decides whether the like is
                // removed or added.
                if (v.isSelected())
                {
                    ((CartPresenter) mPresenter).removeLike(String.valueOf(bean.goodsId));

                }
                else
                {
                    ((CartPresenter) mPresenter).addLike2(String.valueOf(bean.goodsId));
                }
                // A null favorited becomes false: null gives false, true gives false and false
                // gives true.
                bean.favorited = (bean.favorited != null && !bean.favorited);
                v.setSelected(!v.isSelected());
                // notifyDataSetChanged rebinds every visible row, not just the tapped one.
                getCoreAdapter().notifyDataSetChanged();
            }
        });
    }
}
