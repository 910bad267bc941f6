/*
 * Shows coupons in one of two modes. Built with a list and a listener, it shows that list as
 * given, with no footer or paging, and hands the listener to each row so a tap reports the chosen
 * coupon. Built with no arguments, it pages coupons from the server through CouponItemBean. In
 * both modes the rows are CouponVH instances holding the presenter, which is how a row reaches
 * this view's pop().
 */
package com.normero.wopin.module.mine.coupon;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerWithTopBarBinding2;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.CouponBean;

import java.io.Serializable;
import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.coupon_fragment)
public final class CouponFragment extends BaseFragment<CouponPresenter, CouponModule> implements CouponContract.CouponView {

    public interface OnListener extends Serializable {
        void onSelectBack(CouponBean bean);
    }

    public static CouponFragment newInstance() {
        return new CouponFragment();
    }

    /**
     * The list goes into the arguments under the key that initView checks. The listener is kept
     * only on the instance field.
     */
    public static CouponFragment newInstance(ArrayList<CouponItemBean> list, OnListener listener) {

        Bundle args = new Bundle();
        args.putSerializable("bonusList", list);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    private RecyclerWithTopBarBinding2 binding;
    private OnListener listener;

    private void setListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the presenter the context, this view and the injected model; CouponVH later calls
     * pop() through the presenter's view.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (RecyclerWithTopBarBinding2) viewDataBinding;
        binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        binding.topBar.actionbarTitle.setText("");

        // Rows are built by CouponVH and receive the presenter, so a selecting row can close this
        // screen.
        binding.recycler.setItemView(CouponVH.class).setPresenter(mPresenter);
        // The presence of the arguments key decides the mode; newInstance() without arguments
        // always takes the server-paged branch.
        if (getArguments() != null && getArguments().containsKey("bonusList")) {
            ArrayList<CouponItemBean> list = (ArrayList<CouponItemBean>) getArguments().getSerializable("bonusList");
            // A null or empty list shows the no-data layout and hides the list; nothing is fetched
            // in this case.
            if (list == null || list.isEmpty()) {
                binding.recycler.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                binding.recycler.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);
                // The listener becomes the row parameter, which makes CouponVH act as a selector
                // instead of showing the shop link.
                binding.recycler.setFooterView(null).setParam(listener).replaceData(list);
            }
        } else {
            // Server mode: param 1 reaches CouponItemBean.getPageAt as the coupon type. Because it
            // is an Integer, the rows take the shop-link branch. The empty and loaded callbacks
            // switch the no-data layout off and on, and fetch() starts loading.
            binding.recycler.setOnEmptyDataListener(p -> binding.noDataLayout.setVisibility(View.VISIBLE)).setOnLoadedDataListener(p -> binding.noDataLayout.setVisibility(View.GONE)).setMaxPageCount(10).setParam(1).fetch();

        }
    }
}
