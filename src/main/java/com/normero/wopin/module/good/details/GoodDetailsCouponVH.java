/*
 * Binds a claimable coupon row with its amount, threshold, category limit and validity dates, and
 * claims the coupon through the screen's GoodDetailsPresenter when its button is tapped.
 */
package com.normero.wopin.module.good.details;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.CouponItemBinding;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.utils.AppUtils;

public class GoodDetailsCouponVH extends BaseViewHolder<GoodDetailsCouponBean> {

    public GoodDetailsCouponVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(GoodDetailsCouponBean item) {
        return R.layout.coupon_list_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding viewDataBinding, int position, final GoodDetailsCouponBean item) {

        if (viewDataBinding == null) return;

        CouponItemBinding binding = (CouponItemBinding) viewDataBinding;
        
        // Unlike the horizontal item, this bind does not handle a null item; every field read
        // below must be present.
        binding.moneyText.setText(String.format("%.0f", item.typeMoney));
        // With minGoodsAmount 100 and typeMoney 10, the text reads 满100立减10.
        binding.minAmountText.setText(String.format("满%.0f立减%.0f", item.minGoodsAmount, item.typeMoney));
        // An empty bonusTypeName means the coupon applies to all goods; otherwise it is limited to
        // that category.
        binding.typeText.setText(!TextUtils.isEmpty(item.bonusTypeName) ? "仅限"+item.bonusTypeName+"类商品可用" : "全部商品可用");
        // Both ends of the validity window are formatted as year.month.day and joined with a dash.
        binding.dateText.setText("有效期："
                + AppUtils.formatTimestamp( item.useStartDate.longValue(), "yyyy.MM.dd")
                + " - "
                + AppUtils.formatTimestamp( item.useEndDate.longValue(), "yyyy.MM.dd"));

        // Clears any compound drawables from the button.
        binding.useButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        binding.useButton.setOnClickListener(v -> {

            final BasePresenter presenter = getPresenter();
            if ((presenter == null) || !(presenter instanceof GoodDetailsPresenter)) {
                return;
            }
            GoodDetailsPresenter pre = (GoodDetailsPresenter) presenter;

            // A logged-out user sees a message and is sent to login before any claim request is
            // made.
            if (!AppUtils.isLoggedIn(mContext)) {
                pre.mView.showMsg("请登录后操作");
                ((BaseActivity) v.getContext()).start(LoginFragment.newInstance());
                return;
            }

            // The callback disables the button only on success; after a failure the button stays
            // enabled for another try.
            pre.claimStoreBonus(item.typeId.intValue(),isSuc ->{
                if(isSuc){
                    binding.useButton.setEnabled(false);
                }
            });

        });

    }

}
