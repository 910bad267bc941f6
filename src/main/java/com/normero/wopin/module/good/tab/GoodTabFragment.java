/*
 * Hosts the goods home screen as a tab strip over a ViewPager. initView starts with the 推荐 and 品牌
 * tabs and appends 内购 when the user's level_id is above 1. It then asks the presenter for topics
 * and inserts a FeaturesFragment tab for each valid one. Login and logout events arriving on the
 * EventBus add or remove the 内购 tab, and a "brand-sn" banner event jumps to the 品牌 tab. The titles
 * and fragments lists are edited in step, and each change ends by notifying both the tab strip and
 * the adapter.
 */
package com.normero.wopin.module.good.tab;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.TabPagerBinding;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.event.BannerEvent;
import com.normero.wopin.module.event.LoginEvent;
import com.normero.wopin.module.event.LogoutEvent;
import com.normero.wopin.module.features.main.FeaturesFragment;
import com.normero.wopin.module.good.tab.activity.GoodTabActivityFragment;
import com.normero.wopin.module.good.tab.recommend.RecommendFragment;
import com.normero.wopin.module.good.tab.vip.GoodVipFragment;
import com.normero.wopin.module.view.TabPagerAdapter;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.good_tab_fragment)
public class GoodTabFragment extends BaseTabFragment<GoodTabPresenter, GoodTabModule> implements GoodTabContract.View2 {

    /**
     * titles and fragments are parallel lists, where titles.get(i) labels fragments.get(i). Every
     * insert or removal must touch both lists at the same index.
     */
    private TabPagerBinding binding;
    private TabPagerAdapter adapter;
    private List<String> titles;
    private  ArrayList<Fragment> fragments;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);
        binding = (TabPagerBinding) rootView;

        // Registration here is paired with the unregister in onDestroyView, so events stop once
        // the view is gone.
        EventBus.getInstance().register(this);

        UserInfo userInfo = UserInfo.getInstance(mContext);
        // 首页
        fragments = Lists.newArrayList();
        // Starting order is 推荐 at index 0 and 品牌 at index 1. Topics are later inserted between
        // them, and 内购 is always appended at the end.
        fragments.add(RecommendFragment.newInstance());
        fragments.add(GoodTabActivityFragment.newInstance());
        // 标题
        titles = Lists.newArrayList("推荐", "品牌");
        // 已经登陆并且VIP权限
        if (userInfo != null && userInfo.level_id != null && userInfo.level_id > 1) {
            // The 内购 tab is added only when level_id is non-null and greater than 1. For example,
            // level 1 gets two tabs and level 2 gets three.
            titles.add("内购");
            // vip
            fragments.add(GoodVipFragment.newInstance());
        }

        // Later changes edit titles and fragments in place and then call notifyDataSetChanged on
        // both the tab strip and this adapter.
        adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // ViewPager treats a limit below 1 as 1, so one neighbouring page stays alive on each
        // side.
        binding.viewPager.setOffscreenPageLimit(0);
        binding.tabLayout.setViewPager(binding.viewPager);
        // 专题
        mPresenter.loadTitles(1, (ArrayList<GoodTabTitleBean> retList) -> {
            // With no topics returned, the initial tabs stay unchanged.
            if (retList == null || retList.isEmpty()) {
                return;
            }
            // 专题
            for (GoodTabTitleBean item : retList) {
                // Entries without an id or a name are skipped, so a blank tab is never created.
                if (item == null || item.id == null || TextUtils.isEmpty(item.name)) {
                    continue;
                }
                // Each topic is inserted at index 1. Topics A then B give 推荐, B, A, 品牌, so topics
                // show in reverse order of the response and always sit before 品牌.
                titles.add(1, item.name);
                fragments.add(1, FeaturesFragment.newInstance(item.id, -1,false));
            }
            // More than five tabs switches to natural-width tabs with 7dp padding. For example,
            // 推荐, 品牌 and 内购 plus three topics make six tabs. Five or fewer tabs share the width
            // equally.
            if (titles.size() > 5) {
                binding.tabLayout.setTabSpaceEqual(false);
                binding.tabLayout.setTabPadding(ScreenUtil.dip2px(7));
            } else {
                binding.tabLayout.setTabSpaceEqual(true);
                binding.tabLayout.setTabPadding(0);
            }

            binding.tabLayout.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onDestroyView() {
        //注销eventBus
        EventBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEventBus(BannerEvent bannerEvent) {
        if (bannerEvent == null) {
            return;
        }
        switch (bannerEvent.clickType) {
            case "brand-sn":
                // 品牌在专题之后  0推荐
                if (binding.viewPager.getChildCount() > 0) {
                    // The brand tab's index shifts as topics are inserted, so it is looked up by
                    // title. lastIndexOf returns the fixed 品牌 tab even if a topic has the same
                    // name, because topics always sit before it.
                    binding.viewPager.setCurrentItem(titles.lastIndexOf("品牌"));
                }
                break;
        }
    }

    @Subscribe
    public void onEventBus(LoginEvent event) {
        if (event == null || event.userInfo == null) {
            return;
        }
        UserInfo userInfo = event.userInfo;
        // 权限
        if (userInfo.level_id != null && userInfo.level_id > 1) {
            // The contains checks make repeated login events idempotent.
            if (titles.contains("内购")) {
                return;
            }
            titles.add("内购");
            // vip
            fragments.add(GoodVipFragment.newInstance());
        } else {
            if (!titles.contains("内购")) {
                return;
            }
            titles.remove("内购");
            // Removing the last fragment is correct because 内购 is always appended last, while
            // topics are inserted at index 1.
            fragments.remove(fragments.size() - 1);
        }
        binding.tabLayout.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventBus(LogoutEvent event) {
        // A null presenter is treated as a torn-down fragment, and the event is ignored.
        if (event == null || mPresenter == null) {
            return;
        }
        // 退出
        if (titles.contains("内购")) {
            // titles.remove(Object) drops the first 内购 title, and the matching fragment is the
            // last one.
            titles.remove("内购");
            fragments.remove(fragments.size() - 1);
            binding.tabLayout.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }
}
