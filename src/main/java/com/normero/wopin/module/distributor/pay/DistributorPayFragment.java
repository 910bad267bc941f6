/*
 * Hosts two pay-record tabs in a view pager, expense and recharge, each a PayListFragment given
 * type 1 or 2. initPresenter hands the presenter its context, this fragment as view, and the
 * model. initView wires the back button, the title and the tabs.
 */
package com.normero.wopin.module.distributor.pay;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.TabViewPagerTwinBinding;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.module.view.TabPagerAdapter;
import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * 达人收支记录fragment
 */
@ActivityFragmentInject(contentViewId = R.layout.distributor_pay_fragment)
public class DistributorPayFragment extends BaseTabFragment<DistributorPayPresenter, DistributorPayModule> implements DistributorPayContract.PayView{
    private TabViewPagerTwinBinding binding;

    public static DistributorPayFragment newInstance(){
        DistributorPayFragment fragment = new DistributorPayFragment();

        return fragment;
    }

    @Override
    protected void initPresenter() {
        // mPresenter and mModel come from the base fragment; here they are bound together with
        // this fragment as the view.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(final ViewDataBinding viewDataBinding) {
        setSwipeBackEnable(false);
        binding = (TabViewPagerTwinBinding) viewDataBinding;

        binding.topBarBinding.actionbarBack.setOnClickListener(v -> {
            pop();
        });
        binding.topBarBinding.actionbarTitle.setText("收支记录");

        ArrayList<Fragment> fragments = Lists.newArrayList();
        // Fragment order must match the titles below: index 0 is expense (type 1) and index 1 is
        // recharge (type 2).
        fragments.add(PayListFragment.newInstance(1));
        fragments.add(PayListFragment.newInstance(2));
        ArrayList<String> titles = Lists.newArrayList();
        titles.add("支出记录");
        titles.add("充值记录");
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(0);
        // The tab strip is attached only after the pager has its adapter.
        binding.tabLayout.setViewPager(binding.viewPager);

    }
}
