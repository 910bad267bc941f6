/*
 * Shows the member's referred users in a paged list under a top bar. The recycler gets ReferralVH
 * as its row holder, then starts loading by itself, and its callbacks show or hide the empty-data
 * layout. The presenter has no calls of its own, so the fragment only wires the view and model
 * into it.
 */
package com.normero.wopin.module.mine.referral;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerWithTopBarBinding;
import com.normero.wopin.base.BaseFragment;

@ActivityFragmentInject(contentViewId = R.layout.referral_fragment)
public final class ReferralFragment extends BaseFragment<ReferralPresenter, ReferralModule> implements ReferralContract.ReferralView {

    private RecyclerWithTopBarBinding binding;

    public static ReferralFragment newInstance() {
        return new ReferralFragment();
    }

    /**
     * Hands context, view and model to the presenter; mPresenter and mModel come from
     * BaseFragment.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {

        binding = (RecyclerWithTopBarBinding) viewDataBinding;

        binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        binding.topBar.actionbarTitle.setText("我推荐的人");

        // fetch() is called only after the holder and both listeners are attached, so the first
        // page's outcome already shows or hides noDataLayout.
        binding.recycler.setItemView(ReferralVH.class)
                .setMaxPageCount(10)
                .setOnEmptyDataListener(page -> binding.noDataLayout.setVisibility(View.VISIBLE))
                .setOnLoadedDataListener(page -> binding.noDataLayout.setVisibility(View.GONE))
                .fetch();
    }

}
