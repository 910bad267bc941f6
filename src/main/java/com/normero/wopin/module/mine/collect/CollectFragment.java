/*
 * Hosts the favourites screen as two tabs in a ViewPager, a lessons list and a products list. Each
 * tab is a CollectListFragment configured by the view holder class it renders and by a column
 * count. The back button pops this fragment. The tab strip is bound after the adapter is set so it
 * can read the pages and titles.
 */
package com.normero.wopin.module.mine.collect;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.ViewPagerTabBinding2;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.view.TabPagerAdapter;
import com.google.common.collect.Lists;

import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.collect_fragment)
public final class CollectFragment extends BaseFragment<CollectPresenter, CollectModule> implements CollectContract.CollectView {
    private ViewPagerTabBinding2 binding;

    public static CollectFragment newInstance() {
        return new CollectFragment();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (ViewPagerTabBinding2) viewDataBinding;

        //actionbar监听
        binding.topBar.actionbarBack.setOnClickListener(view -> { pop(); });

        //actionbarTitle
        binding.topBar.actionbarTitle.setText("我的收藏");

        final ArrayList<Fragment> fragments = Lists.newArrayList();
        // Lessons show in one column and products in a two-column grid; the span reaches each list
        // through its fragment arguments.
        fragments.add(CollectListFragment.newInstance(CollectStudyVH.class, 1));
        fragments.add(CollectListFragment.newInstance(CollectGoodVH.class, 2));

        // Titles pair with fragments by index, so their order must follow the list above.
        final ArrayList<String> titles = Lists.newArrayList("课堂", "产品");
        final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(0);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.notifyDataSetChanged();

        adapter.notifyDataSetChanged();
    }
}
