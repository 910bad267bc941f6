/*
 * Shows one page of distributor orders filtered by a status key. The list view fetches pages
 * through DistributorOrderListVH with a parameter map holding that status. The fragment registers
 * on the app EventBus in initView and unregisters in onDestroy. While registered, order events
 * reload the list. Loading starts in onLazyInitView, not in initView, so binding must already be
 * set when it runs.
 */
package com.normero.wopin.module.distributor.order;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerNoDataBinding4;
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
        contentViewId = R.layout.distributor_order_list_fragment
)
public final class DistributorOrderListFragment extends BaseFragment<ConfirmOrderPresenter, DistributorOrderListModule> implements DistributorOrderListContract.DistributorOrderListView {

    /**
     * Status is the filter key kept from the arguments, for example "wait_pay". It is empty for
     * the full list and is checked again when a comment event arrives.
     */
    private RecyclerNoDataBinding4 binding;
    private String status;

    /**
     * The status is stored under OrderTab's simple class name, and initView reads it back with the
     * same key.
     */
    public static DistributorOrderListFragment newInstance(String title, String status) {
        DistributorOrderListFragment fragment = new DistributorOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderTitle", title);
        bundle.putString(OrderTab.class.getSimpleName(), status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        EventBus.getInstance().register(this);

        binding = (RecyclerNoDataBinding4) dataBinding;

        // The arguments are expected to exist because instances come from newInstance; a fragment
        // built any other way would fail here.
        String title = getArguments().getString("orderTitle","");
        status = getArguments().getString(OrderTab.class.getSimpleName(),"");

        // An empty title means the page is embedded as a tab. The own top bar is hidden and
        // swipe-back is disabled so it does not compete with the pager.
        if (TextUtils.isEmpty(title)) {
            setSwipeBackEnable(false);
            binding.topBarBinding.getRoot().setVisibility(View.GONE);
        } else {
            setSwipeBackEnable(true);
            binding.topBarBinding.getRoot().setVisibility(View.VISIBLE);
            binding.topBarBinding.actionbarTitle.setText(title);
            binding.topBarBinding.actionbarBack.setOnClickListener(v -> pop());
            binding.topBarBinding.actionbarBack.setVisibility(View.VISIBLE);
        }

        HashMap<String, Object> params = Maps.newHashMap();
        // Only the "wait_comment" status sets isComment to true; null or any other status gives
        // false.
        params.put("isComment", status == null || !status.equals("wait_comment") ? false : true);
        // DistributorOrderListItemBean reads this "status" entry and sends it to the server as
        // "tag".
        params.put("status", status);
        // Empty results show the no-data layout and loaded results hide it, so the two listeners
        // keep that view in step with the latest fetch.
        binding.recyclerView.setItemView(DistributorOrderListVH.class)
                .setParam(params)
                .setFooterView(CommFooterVH.class)
                .setOnEmptyDataListener(index -> {
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                })
                .setOnLoadedDataListener(index -> {
                    binding.noDataLayout.setVisibility(View.GONE);
                })
                .setPresenter(mPresenter);
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Every registered page receives the event, but only the wait-comment page reloads, because a
     * commented order leaves that list.
     */
    @Subscribe
    public void onEventBus(OrderCommentEvent event) {
        //评论成功,删除待评论
        if ("wait_comment".equals(status)) {
            binding.recyclerView.reFetch();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //进入页面加载数据
        binding.recyclerView.fetch();//启动加载
    }

    @Subscribe
    public void onPostReturnedOrder(PostReturnedOrderEvent event) {
        // This has no status check, so each registered order page reloads when a returned order is
        // posted.
        binding.recyclerView.reFetch();//启动加载
    }

    @Subscribe
    public void updataOrder(UpOrderEvent event) {
        if(binding.recyclerView!=null)
            binding.recyclerView.reFetch();//启动加载
    }
}
