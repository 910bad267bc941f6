/*
 * Entry menu for distributor search: it sets the top bar title and back action, and each of its
 * three buttons pushes a new achievement, reward or team screen. It uses no presenter, so
 * initPresenter is empty.
 */
package com.normero.wopin.module.distributor.search;

import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleTransformer;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.DistributorSearchFragmentBinding;

@ActivityFragmentInject(contentViewId = R.layout.distributor_search_fragment)
public class DistributorSearchFragment extends BaseFragment {

    private DistributorSearchFragmentBinding binding;

    public static DistributorSearchFragment newInstance() {
        return new DistributorSearchFragment();
    }

    @Override
    public LifecycleTransformer bindUntilEvent(Object event) {
        return null;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        binding = (DistributorSearchFragmentBinding) dataBinding;
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        binding.topBar.actionbarTitle.setText("综合查询");

        // newInstance runs on each click, so each click starts a fresh fragment that loads its
        // data again in its own initView.
        binding.achievementBtn.setOnClickListener(view -> start(DistributorSearchAchievementFragment.newInstance()));
        binding.rewardBtn.setOnClickListener(view -> start(DistributorSearchRewardFragment.newInstance()));
        binding.teamBtn.setOnClickListener(view -> start(DistributorSearchTeamFragment.newInstance()));
    }
}
