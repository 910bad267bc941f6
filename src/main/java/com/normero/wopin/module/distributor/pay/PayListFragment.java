/*
 * Shows one pay-record list whose type, 1 for expense or 2 for recharge, comes from the fragment
 * arguments. The type goes into a parameter map handed to the recycler view. The view loads rows
 * through PayListVH and the presenter, and shows or hides a no-data layout on empty or loaded
 * results.
 */
package com.normero.wopin.module.distributor.pay;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerNoDataFrameBinding;
import com.normero.wopin.base.BaseTabFragment;
import com.google.common.collect.Maps;

import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.distributor_pay_list_fragment)
public class PayListFragment extends BaseTabFragment<DistributorPayPresenter,DistributorPayModule> implements DistributorPayContract.PayView{
    private RecyclerNoDataFrameBinding binding;

    public static PayListFragment newInstance(int type) {
        PayListFragment fragment = new PayListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);//1支出2充值
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (RecyclerNoDataFrameBinding) viewDataBinding;
        // A missing argument falls back to type 1, expense.
        int type = getArguments().getInt("type", 1);
        HashMap<String, String> params = Maps.newHashMap();
        // Stored as a string; PayListItemBean.getPageAt parses it back to an int and adds page_no.
        params.put("type", String.valueOf(type));
        // Listeners and the presenter are all set before reFetch starts the first load.
        binding.recyclerView.setItemView(PayListVH.class)
                .setParam(params)
                .setOnEmptyDataListener(it -> {
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                }).setOnLoadedDataListener(it -> {
            binding.noDataLayout.setVisibility(View.GONE);
        }).setPresenter(mPresenter).reFetch();
    }
}
