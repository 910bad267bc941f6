/*
 * Hosts the points screen as a tab pager that holds one IntegralInfoFragment page, titled for
 * earning points, with the tab strip hidden. The action bar back button pops this fragment.
 * newInstance sets an empty argument Bundle, so initView can read an optional start index without
 * a null check.
 */
package com.normero.wopin.module.mine.integral;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.TabViewPagerBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.view.TabPagerAdapter;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.integral_fragment
)
public final class IntegralFragment extends BaseFragment<IntegralPresenter, IntegralModule> implements IntegralContract.IntegralView {

    private TabViewPagerBinding binding;

    public static IntegralFragment newInstance() {
        IntegralFragment fragment = new IntegralFragment();
        fragment.setArguments(new android.os.Bundle());
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (TabViewPagerBinding) binding;
        // Reads the start tab under the key "key" and defaults to 0. newInstance never sets this
        // key, so the value stays 0 unless a caller adds it to the arguments.
        int index = getArguments().getInt("key", 0);
        this.binding.actionBar.actionbarBack.setOnClickListener((view) -> this.pop());
        this.binding.actionBar.actionbarTitle.setText("我的积分");
        ArrayList<Fragment> fragments = Lists.newArrayList();
        fragments.add(IntegralInfoFragment.newInstance());
        List<String> titles = Lists.newArrayList("赚取积分");
        this.binding.tabLayout.setVisibility(View.GONE);
        // 设置
        TabPagerAdapter tabViewPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        this.binding.viewPager.setAdapter(tabViewPagerAdapter);
        this.binding.viewPager.setOffscreenPageLimit(0);
        this.binding.tabLayout.setViewPager(this.binding.viewPager);
        this.binding.tabLayout.notifyDataSetChanged();
        // 默认选中
        if (index == 1 && titles.size() > 1) {
            this.binding.viewPager.setCurrentItem(1);
        } else {
            this.binding.viewPager.setCurrentItem(0);
        }
        tabViewPagerAdapter.notifyDataSetChanged();
    }
}
