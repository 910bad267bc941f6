/*
 * Hosts the distributor order list as five tabs, each a DistributorOrderListFragment filtered by
 * one status key, inside a ViewPager bound to a tab strip. An optional "type" argument chooses the
 * tab shown first. When the screen was opened after a payment, the first back press returns to
 * TabFragment and posts an IndexEvent instead of simply popping.
 */
package com.normero.wopin.module.distributor.order;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.TabViewPagerBinding2;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.annotation.OrderTab;
import com.normero.wopin.module.event.IndexEvent;
import com.normero.wopin.module.tab.TabFragment;
import com.normero.wopin.module.view.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.distributor_order_list_all_fragment
)
public class DistributorOrderListAllFragment extends BaseFragment<ConfirmOrderPresenter,DistributorOrderListModule> implements DistributorOrderListContract.DistributorOrderListView {
    /**
     * Both are filled in initView; the titles list stays in step, index for index, with the
     * fragment list handed to the adapter.
     */
    private TabPagerAdapter pagerAdapter;
    private List<String> titles;

    private TabViewPagerBinding2 binding;

    /**
     * Read from the arguments in initView; it decides whether back goes to the main tabs.
     */
    private boolean isFromPaySuccess = false;
    /**
     * Makes the special back handling fire at most once; a later back press takes the default
     * path.
     */
    private boolean backHandled = false;

    /**
     * Only the pay-success flag is stored. The tab jump in initView therefore happens only when a
     * caller also puts a "type" string into the arguments.
     */
    public static DistributorOrderListAllFragment newInstance(boolean isFromPaySuccess) {
        DistributorOrderListAllFragment fragment = new DistributorOrderListAllFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromPaySuccess", isFromPaySuccess);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        binding = (TabViewPagerBinding2) dataBinding;
        binding.topBarBinding.actionbarBack.setOnClickListener(v -> pop());
        binding.topBarBinding.actionbarTitle.setText("我的订单");

        // Tab order is all, wait_pay, wait_ship, wait_rog, wait_comment. The setCurrentItem
        // indexes below depend on this order. The empty title makes each child hide its own top
        // bar.
        List<Fragment> fragments = new ArrayList<>();

        titles = new ArrayList<>();
        titles.add("全部");
        fragments.add(DistributorOrderListFragment.newInstance("", ""));

        titles.add("待付款");
        fragments.add(DistributorOrderListFragment.newInstance("", "wait_pay"));

        titles.add("待发货");
        fragments.add(DistributorOrderListFragment.newInstance("", "wait_ship"));

        titles.add("待收货");
        fragments.add(DistributorOrderListFragment.newInstance("", "wait_rog"));

        titles.add("待评论");
        fragments.add(DistributorOrderListFragment.newInstance("", "wait_comment"));

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);

        // The limit equals the page count, five, so every tab's list stays alive instead of being
        // rebuilt when the user swipes away.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.notifyDataSetChanged();

        pagerAdapter.notifyDataSetChanged();

        // A missing bundle, a missing key or false all leave the flag false.
        isFromPaySuccess = (getArguments() != null && getArguments().containsKey("isFromPaySuccess") && getArguments().getBoolean("isFromPaySuccess",false));

        //根据类型跳到对应的tabFragment
        if (getArguments() != null && getArguments().containsKey("type")) {
            // The type is normalized by OrderTabMapper first. For example, a normalized
            // "wait_ship" selects index 2. Any unmatched value leaves the pager on tab 0, the full
            // list.
            switch (OrderTab.OrderTabMapper.normalizeTab(getArguments().getString("type",""))) {
                case "wait_pay":
                    binding.viewPager.setCurrentItem(1);
                    break;

                case "wait_ship":
                    binding.viewPager.setCurrentItem(2);
                    break;

                case "wait_rog":
                    binding.viewPager.setCurrentItem(3);
                    break;

                case "wait_comment":
                    binding.viewPager.setCurrentItem(4);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press. popTo with false keeps TabFragment itself on the
        // stack, and IndexEvent(3) is posted for whoever listens for index changes.
        if (!backHandled && isFromPaySuccess) {
            backHandled = true;
            popTo(TabFragment.class, false);
            EventBus.getInstance().postEvent(new IndexEvent(3));
            return true;
        }
        return super.onBackPressedSupport();
    }
}
