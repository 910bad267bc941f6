/*
 * Screen that lists orders awaiting review and reloads that list whenever an OrderCommentEvent is
 * posted on the shared bus. initView registers with the bus, sets the title and back button,
 * points the list at OrderCommentListVH and starts the first fetch. The empty and loaded callbacks
 * toggle the no-data layout, and onDestroyView unregisters.
 */
package com.normero.wopin.module.order.comment.list;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerEmptyBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.event.OrderCommentEvent;
import com.google.common.eventbus.Subscribe;

@ActivityFragmentInject(contentViewId = R.layout.order_comment_list_fragment)
public final class OrderCommentListFragment extends BaseFragment<OrderCommentListPresenterImpl, OrderCommentListModule> implements OrderCommentListContract.OrderCommentListView {

    private RecyclerEmptyBinding binding;
    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        // Registration happens before the list is built, so an event can trigger reFetch as soon
        // as binding is assigned on the next line.
        EventBus.getInstance().register(this);
        binding = (RecyclerEmptyBinding) viewDataBinding;
        binding.topBar.actionbarTitle.setText("评价中心");
        binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        // The list calls back once data arrives: an empty result shows the placeholder and a
        // non-empty one hides it again.
        binding.recyclerView.setItemView(OrderCommentListVH.class).setOnEmptyDataListener(success->{
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }).setOnLoadedDataListener(success->{
            binding.noDataLayout.setVisibility(View.GONE);
        }).fetch();
    }

    @Override
    public void onDestroyView() {
        //注销eventBus
        EventBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    /**
     * Triggered by an OrderCommentEvent, which makes the list fetch again from its first page.
     */
    @Subscribe
    public void onEventBus(OrderCommentEvent event){
        binding.recyclerView.reFetch();
    }
}
