/*
 * Fragment for the return and exchange progress list: it hands its view and model to the
 * presenter, sets up the top bar, and starts the recycler view's fetch with BackOrderListVH as the
 * row type. A no-data label is shown or hidden as results come back.
 */
package com.normero.wopin.module.order.aftersales.back;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.NoDataRecyclerBinding;
import com.normero.wopin.base.BaseFragment;

@ActivityFragmentInject(contentViewId = R.layout.order_back_fragment)
public class BackOrderListFragment extends BaseFragment<BackOrderPresenter, BackOrderModule> implements BackOrderContract.BackOrderView {
    private NoDataRecyclerBinding binding;
    public static BackOrderListFragment newInstance() {
        return new BackOrderListFragment();
    }
    @Override
    public void initPresenter() {
        // Gives the presenter its context, this view and the model.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void initView(ViewDataBinding mainViewBinding) {
        binding= (NoDataRecyclerBinding) mainViewBinding;
        binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
        // The back arrow is made visible here and calls pop() to leave the screen.
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        binding.topBar.actionbarTitle.setText("退换货进度");
        // An empty result shows the no-data label and loaded data hides it again, so a later load
        // that becomes empty or filled flips the label; setParam(1) is applied before fetch()
        // starts loading.
        binding.recyclerView.setItemView(BackOrderListVH.class).setOnEmptyDataListener((empty -> binding.noDataTv.setVisibility(View.VISIBLE)))
                .setOnLoadedDataListener((data -> binding.noDataTv.setVisibility(View.GONE))).setParam(1).fetch();
    }
}
