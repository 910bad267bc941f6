/*
 * Shows one paged favourites list whose item type and column count come from its arguments, and
 * reloads it when a matching collect event is posted. The recycler gets the view holder class, a
 * footer for loading more and callbacks that toggle the empty-state layout, then starts the first
 * fetch. The EventBus subscription lasts from initView to onDestroyView, and the handlers rely on
 * the binding and item class set in initView.
 */
package com.normero.wopin.module.mine.collect;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerNoDataBinding3;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.normero.wopin.module.event.StudyCollectEvent;
import com.normero.mvp.lib.base.listview.CommFooterVH;
import com.normero.wopin.module.view.GridDividerDecoration;
import com.google.common.eventbus.Subscribe;

import java.io.Serializable;

@ActivityFragmentInject(contentViewId = R.layout.collect_list_fragment)
public class CollectListFragment extends BaseFragment<CollectPresenter, CollectModule> implements CollectContract.CollectView {
    private RecyclerNoDataBinding3 binding;

    /**
     * The keys are the simple names of Class and Serializable, so initView must read with those
     * same keys; for example, the products tab stores CollectGoodVH.class and 2.
     */
    public static CollectListFragment newInstance(Class<? extends BaseViewHolder<?>> itVHClass, int spanCount) {
        CollectListFragment fragment = new CollectListFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(Class.class.getSimpleName(), itVHClass);
        bundle.putInt(Serializable.class.getSimpleName(), spanCount);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    /**
     * Swipe-back is turned off and the event subscription is made before the list is built. The
     * item class is read back from the arguments because the handlers compare it to decide whether
     * this tab reloads. The span count falls back to 1 if absent. The GridLayoutManager cast
     * relies on setGridLayoutManager having installed one.
     */
    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        //禁止滑动删除
        setSwipeBackEnable(false);

        //注册eventBus
        EventBus.getInstance().register(this);

        //绑定
        binding = (RecyclerNoDataBinding3)viewDataBinding;

        //传递过来class，每个tab不同，注册不同的eventBus就可以通过是否为当前class来控制刷新
        itemViewClass = (Class<? extends BaseViewHolder<?>>)getArguments().getSerializable(Class.class.getSimpleName());

        /**
         * 网络请求
         */
        binding.recycler
                .setItemView(itemViewClass)
                //无数据回调
                .setOnEmptyDataListener(i -> binding.noDataLayout.setVisibility(View.VISIBLE))
                //有数据回调
                .setOnLoadedDataListener(i -> binding.noDataLayout.setVisibility(View.GONE))
                //上拉加载更多的footerView
                .setFooterView(CommFooterVH.class)
                //设置grid布局
                .setGridLayoutManager(getArguments().getInt(Serializable.class.getSimpleName(), 1))
                //发起网络请求
                .fetch();

        /**
         * 网格布局线隔开
         */
        GridLayoutManager layoutManager = (GridLayoutManager) binding.recycler.getLayoutManager();
        //当布局为网格布局且尚未添加divider时才添加
        if(layoutManager.getSpanCount() > 1 && binding.recycler.getXRecyclerView().getItemDecorationCount() <= 0)
        {
            // Only multi-column lists get 1dp dividers on each side, and only when the recycler
            // has no decoration yet, so one is never stacked on another.
            GridDividerDecoration itemDecoration = new GridDividerDecoration(
                    ScreenUtil.dip2px(1f),
                    ScreenUtil.dip2px(1f),
                    ScreenUtil.dip2px(1f),
                    ScreenUtil.dip2px(1f),
                    getResources().getDrawable(R.drawable.good_grid_list_divider));

            binding.recycler.getXRecyclerView().addItemDecoration(itemDecoration);
        }
    }

    /**
     * Unregistering here pairs with the register call in initView, keeping the subscription to the
     * lifetime of the view.
     */
    @Override
    public void onDestroyView() {
        //注销eventBus
        EventBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    private Class<? extends BaseViewHolder<?>> itemViewClass;

    /**
     * An event is ignored when it is null or when this instance shows a different list, so a
     * product change reloads only the products tab.
     */
    @Subscribe
    public void onEventBus(GoodCollectEvent data)
    {
        if(data == null)
            return;
        //只刷新当前的class
        if(!CollectGoodVH.class.equals(itemViewClass))
            return;

        binding.recycler.reFetch();
    }

    /**
     * Same filtering as the product handler, but only the lessons tab reloads.
     */
    @Subscribe
    public void onEventBus(StudyCollectEvent data)
    {
        if(data == null)
            return;
        //只刷新当前的class
        if(!CollectStudyVH.class.equals(itemViewClass))
            return;

        binding.recycler.reFetch();
    }
}
