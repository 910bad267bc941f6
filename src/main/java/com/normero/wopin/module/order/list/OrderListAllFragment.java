/*
 * Hosts the five order-status tabs in a ViewPager and picks the starting tab from its arguments.
 * Each page is an OrderListFragment given an empty title and one status filter. The titles list
 * must stay in the same order as the fragments list, because the tab switch in initView relies on
 * those indexes. The two factories set different argument keys. One selects a tab by type; the
 * other marks entry from the payment-success page, which changes the first back press.
 */
package com.normero.wopin.module.order.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderListAllFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.annotation.OrderTab;
import com.normero.wopin.module.event.IndexEvent;
import com.normero.wopin.module.tab.TabFragment;
import com.normero.wopin.module.view.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 订单页fragment
 */
@ActivityFragmentInject(
        contentViewId = R.layout.order_list_all_fragment
)
public class OrderListAllFragment extends BaseFragment<OrderListActionPresenter, OrderListModule> implements OrderListContract.OrderListView {

    private OrderListAllFragmentBinding binding;
    private TabPagerAdapter pagerAdapter;
    private List<String> titles;

    //是否从支付成功页进入
    private boolean fromPaySuccess = false;
    /**
     * Set on the first handled back press, so the redirect to TabFragment happens at most once.
     */
    private boolean backHandled = false;

    /**
     * @param type 订单类型，决定默认选中的tab
     */
    public static OrderListAllFragment newInstanceByType(String type) {
        // Only the type key is set, so fromPaySuccess stays false for fragments built here.
        OrderListAllFragment fragment = new OrderListAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param isFromPaySuccess 是否为支付成功页跳转过来的
     */
    public static OrderListAllFragment newInstanceFromPaySuccess(boolean isFromPaySuccess) {
        // No type key is set, so the pager opens on the first tab.
        OrderListAllFragment fragment = new OrderListAllFragment();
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
    protected void initView(ViewDataBinding binding) {
        this.binding = (OrderListAllFragmentBinding) binding;

        this.binding.topBar.actionbarBack.setOnClickListener(v -> {
            pop();
        });
        this.binding.topBar.actionbarTitle.setText("我的订单");

        List<Fragment> fragments = new ArrayList<>();

        // An empty title makes each OrderListFragment hide its own top bar, leaving only this
        // screen's bar. The 全部 tab gets an empty status, meaning no filter.
        titles = new ArrayList<>();
        titles.add("全部");
        fragments.add(OrderListFragment.newInstance("", ""));
        titles.add("待付款");
        fragments.add(OrderListFragment.newInstance("", "wait_pay"));
        titles.add("待发货");
        fragments.add(OrderListFragment.newInstance("", "wait_ship"));
        titles.add("待收货");
        fragments.add(OrderListFragment.newInstance("", "wait_rog"));
        titles.add("待评论");
        fragments.add(OrderListFragment.newInstance("", "wait_comment"));

        pagerAdapter = new TabPagerAdapter(
                getChildFragmentManager(),
                fragments,
                titles);

        // With a limit equal to the page count (5), all pages are kept alive once created instead
        // of being destroyed when swiped away.
        this.binding.viewPager.setOffscreenPageLimit(fragments.size()); //预加载剩余tabs
        this.binding.viewPager.setAdapter(pagerAdapter);
        this.binding.tabLayout.setViewPager(this.binding.viewPager); //tablayout of viewpager
        this.binding.tabLayout.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();

        // containsKey keeps the flag untouched when the fragment was built by newInstanceByType.
        if (getArguments() != null && getArguments().containsKey("isFromPaySuccess")) {
            fromPaySuccess = getArguments().getBoolean("isFromPaySuccess", false);
        }

        if (getArguments() != null && getArguments().containsKey("type")) {
            String orderTab = getArguments().getString("type", "");
            // The normalized type picks the page index that matches the titles order. For example,
            // "wait_rog" selects index 3 (待收货), while an empty or unknown value leaves the pager
            // on index 0.
            switch (OrderTab.OrderTabMapper.normalizeTab(orderTab)) {
                case "wait_pay":
                    this.binding.viewPager.setCurrentItem(1);
                    break;
                case "wait_ship":
                    this.binding.viewPager.setCurrentItem(2);
                    break;
                case "wait_rog":
                    this.binding.viewPager.setCurrentItem(3);
                    break;
                case "wait_comment":
                    this.binding.viewPager.setCurrentItem(4);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // 从支付成功页进入时，返回键回到TabFragment
        if (!backHandled && fromPaySuccess) {
            backHandled = true;
            popTo(TabFragment.class, false);
            EventBus.getInstance().postEvent(new IndexEvent(3));
            return true;
        }
        return super.onBackPressedSupport();
    }
}
