/*
 * Shows one status-filtered page of the user's orders in a paged list view and keeps it current
 * through EventBus events. Arguments from newInstance supply an optional title and the status. The
 * list is configured in initView but first fetched only in onLazyInitView, and it is reloaded
 * later when orders change. Registration in initView is paired with unregistration in onDestroy.
 */
package com.normero.wopin.module.order.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderListFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.annotation.OrderTab;
import com.normero.wopin.module.event.OrderCommentEvent;
import com.normero.wopin.module.event.PostReturnedOrderEvent;
import com.normero.wopin.module.event.UpOrderEvent;
import com.normero.mvp.lib.base.listview.CommFooterVH;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;

import java.util.HashMap;

@ActivityFragmentInject(
        contentViewId = R.layout.order_list_fragment
)
public final class OrderListFragment extends BaseFragment<OrderListActionPresenter, OrderListModule> implements OrderListContract.OrderListView {

    private OrderListFragmentBinding binding;
    /**
     * Status filter read from the arguments; it is empty for the all-orders tab.
     */
    private String status;

    public static OrderListFragment newInstance(String fragmentTitle, String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderTitle", fragmentTitle);
        // The status is stored under OrderTab's simple class name, the same key initView reads
        // back.
        bundle.putString(OrderTab.class.getSimpleName(), type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        EventBus.getInstance().register(this);
        this.binding = (OrderListFragmentBinding) binding;

        // getArguments() must be non-null, which holds when the fragment is built through
        // newInstance.
        String title = getArguments().getString("orderTitle", "");
        status = getArguments().getString(OrderTab.class.getSimpleName(), "");
        // An empty title, as OrderListAllFragment passes, hides the local top bar and disables
        // swipe-back. A non-empty title shows the bar with a back button that pops this fragment.
        if (TextUtils.isEmpty(title)) {
            setSwipeBackEnable(false);
            this.binding.topBar.getRoot().setVisibility(View.GONE);
        } else {
            setSwipeBackEnable(true);
            this.binding.topBar.getRoot().setVisibility(View.VISIBLE);
            this.binding.topBar.actionbarTitle.setText(title);
            this.binding.topBar.actionbarBack.setOnClickListener(v -> {
                pop();
            });
            this.binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
        }

        HashMap<String, Object> map = Maps.newHashMap();
        // isComment is true only for the wait_comment status. Both entries go to the list view as
        // its parameter map.
        boolean isEvaluate = "wait_comment".equals(status) ? true : false;
        map.put("isComment", isEvaluate);
        map.put("status", status);
        this.binding.listView.setItemView(OrderListVH.class)
                .setParam(map)
                .setFooterView(CommFooterVH.class)
                .setOnEmptyDataListener((view) -> {
                    this.binding.emptyView.setVisibility(View.VISIBLE);
                })
                .setOnLoadedDataListener((arg) -> {
                    this.binding.emptyView.setVisibility(View.GONE);
                })
                .setPresenter(mPresenter);
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(OrderCommentEvent event) {
        // Only the wait_comment tab reloads after a comment event.
        if ("wait_comment".equals(status)) {
            binding.listView.reFetch();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch waits for lazy initialization rather than running in initView.
        binding.listView.fetch();
    }

    @Subscribe
    public void onPostReturnedOrder(PostReturnedOrderEvent event){
        // Every list reloads when a returned order is posted, whatever its status.
        binding.listView.reFetch();
    }

    @Subscribe
    public void updataOrder(UpOrderEvent event) {
        // UpOrderEvent, posted after receipt is confirmed, reloads each registered list that has a
        // list view.
        if(binding.listView != null) {
            binding.listView.reFetch();
        }
    }


}
