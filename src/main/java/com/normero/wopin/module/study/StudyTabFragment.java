/*
 * Builds the study tab screen by fetching tab titles through the presenter and creating one list
 * fragment per valid title inside a pager-backed tab strip.
 */
package com.normero.wopin.module.study;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.StudyTabFragmentBinding;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.module.view.TabPagerAdapter;
import com.google.common.collect.Lists;

import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.study_tab_fragment)
public class StudyTabFragment extends BaseTabFragment<StudyTabPresenter, StudyTabModule> implements StudyTabContract.StudyTabView {
    //视图
    private StudyTabFragmentBinding binding;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding mBinding) {
        setSwipeBackEnable(false);

        binding = (StudyTabFragmentBinding) mBinding;

        // Both lists start empty and are handed to the adapter before any titles arrive; the
        // callback appends to these same list objects and then notifies.
        final ArrayList<Fragment> data = Lists.newArrayList();
        final ArrayList<String> title = Lists.newArrayList();
        final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), data, title);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(0);
        binding.tabLayout.setViewPager(binding.viewPager);

        // The presenter passes null when the request fails or its result is not 1; the null check
        // below then leaves the tabs empty.
        mPresenter.loadStudyTitles(list -> {
            if (list != null && !list.isEmpty()) {
                for (StudyTabTitleBean bean : list) {
                    // model_id is unboxed when passed to newInstance, so the null check avoids a
                    // NullPointerException; a title and its fragment are added together, which
                    // keeps both lists index-aligned.
                    if(bean != null && bean.model_id != null && !TextUtils.isEmpty(bean.china_name)) {
                        title.add(bean.china_name);
                        // Passing -1 as type means the list fragment sends no type parameter,
                        // since it only adds positive values.
                        data.add(StudyTabListFragment.newInstance(bean.model_id,-1));
                    }
                }

                // With 6 or more tabs the strip switches to unequal widths and 7dp padding so it
                // can scroll; 5 or fewer share the width equally with no padding.
                if (title.size() > 5) {
                    //不均分title,滚动
                    binding.tabLayout.setTabSpaceEqual(false);
                    binding.tabLayout.setTabPadding(ScreenUtil.dip2px(7));
                } else {
                    //均分title
                    binding.tabLayout.setTabSpaceEqual(true);
                    binding.tabLayout.setTabPadding(0);
                }

                // The tab strip and the pager adapter are both refreshed after the lists change so
                // the titles and pages stay in step.
                binding.tabLayout.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });
    }


}
