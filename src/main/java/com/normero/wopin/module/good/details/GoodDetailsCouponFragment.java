/*
 * Shows the list of claimable coupons passed in as arguments, under a back button and a fixed
 * title. newInstance stores the list in the arguments under the coupon bean's simple class name,
 * and initView reads it back under the same key. initView shows an empty view instead when there
 * is nothing to list. The presenter is handed to the list so each row's claim button can reach it,
 * and the GoodDetailsView callbacks are left empty.
 */
package com.normero.wopin.module.good.details;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodDetailsCouponFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.GoodPromotionBean;
import com.normero.wopin.module.bean.GoodsGalleryBean;

import java.util.ArrayList;

/**
 * 满减促销
 */
@ActivityFragmentInject(
        contentViewId = R.layout.good_details_coupon_fragment
)
public final class GoodDetailsCouponFragment extends BaseFragment<GoodDetailsPresenter
        , GoodDetailsModule> implements GoodDetailsContract.GoodDetailsView {

    private GoodDetailsCouponFragmentBinding binding;

    public static GoodDetailsCouponFragment newInstance(ArrayList data) {

        GoodDetailsCouponFragment fragment = new GoodDetailsCouponFragment();
        Bundle args = new Bundle();
        args.putSerializable(GoodDetailsCouponBean.class.getSimpleName(), data);
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	public void showGood(GoodBean data) {

    }

	@Override
	public void showGoodWithSpecification(GoodBean data, GoodDetailsSpecificationBean specificationBean) {

    }

	@Override
	public void showPromotion(GoodPromotionBean promotionBean) {

    }

	@Override
	public void showGallery(ArrayList<GoodsGalleryBean> bestGalleries) {

    }

	@Override
	public void initPresenter() {
        // Connects the injected presenter to this view and to the injected model before the list
        // rows use it.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {

        binding = (GoodDetailsCouponFragmentBinding) viewDataBinding;

        binding.actionBar.actionbarBack.setOnClickListener(v -> pop());
        binding.actionBar.actionbarTitle.setText("领取优惠券");

        // Setting the presenter on the list is what lets GoodDetailsCouponVH find a
        // GoodDetailsPresenter when its claim button is tapped. No footer is shown.
        binding.couponList.setFooterView(null)
                .setItemView(GoodDetailsCouponVH.class)
                .setPresenter(mPresenter);

        //满减促销
        ArrayList data = (ArrayList) getArguments().getSerializable(GoodDetailsCouponBean.class.getSimpleName());

        if (data == null || data.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.couponList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.couponList.setVisibility(View.VISIBLE);

        }
        // replaceData runs in both branches, so it also receives a null or empty list.
        binding.couponList.replaceData(data);

    }
}
