/*
 * A RecyclerView subclass that pages list data through RxJava. setItemView derives a model object
 * from the item view holder's generic superclass, and that model's getPageAt supplies one
 * Observable per page. When scrolling stops on the last item, fetch runs: it advances the page
 * counter begin, reports loading, replaces any pending request, and on result or error hands the
 * page to CoreAdapter and calls the loaded, empty or error listeners. Header and footer beans are
 * requested the same way from the adapter's last head or foot data. Registering a traverse event
 * class subscribes the view to the event bus, so events of exactly that class walk the items;
 * detaching clears mRxManage and unregisters.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.Interface.IOnEmptyDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnErrorDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnItemClickedListener;
import com.normero.mvp.lib.base.listview.Interface.IOnLoadedDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnLoadingDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnScrollListenr;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;
import com.normero.mvp.lib.base.rx.RxManage;
import com.google.common.eventbus.Subscribe;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * recycler view
 */
public class XRecyclerView<HEAD extends IListBean, ITEM extends IListBean, FOOT extends IListBean> extends RecyclerView {

    /**
     * Created in init and holds the beans, page size, request parameter, presenter and head and
     * footer types; most public setters only forward to it.
     */
    private CoreAdapter<HEAD, ITEM, FOOT> mCommAdapter;

    //监听器集合
    private IOnScrollListenr mIOnScrollListener;
    /**
     * Each of these four listeners is called with the value of begin at the time of the callback.
     */
    private IOnLoadedDataListener mOnLoadedDataListener;
    private IOnEmptyDataListener mOnEmptyDataListener;
    private IOnErrorDataListener mOnErrorDataListener;
    private IOnLoadingDataListener mOnLoadingDataListener;

    //布局
    private LayoutManager mLayoutManager;

    //item data
    private ITEM mItemModel;

    //分页参数
    private int begin = 0;

    //是否正在加载
    private boolean hasLoading = false;

    //rx manage
    private RxManage mRxManage = new RxManage();
    /**
     * Newest page subscription; a later fetch passes it to mRxManage.remove if it is not yet
     * disposed.
     */
    private Disposable mLastSubscription;

    //item 遍历调用事件
    private Class<? extends BaseTraverseItemEvent> mTraverseItemEventClass = null;

    //是否正在遍历
    private volatile boolean isItemTraverseRunning;

    /**
     * All three constructors call init, so the adapter, default layout manager and load-more
     * scroll listener exist whichever one creates the view.
     */
    public XRecyclerView(Context context) {
        super(context);
        init();
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The adapter must exist before initLayoutManager and setAdapter, and before any setter
        // that forwards to it.
        mCommAdapter = new CoreAdapter<>(getContext());
        initLayoutManager();
        setAdapter(mCommAdapter);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written in onScrolled and read when scrolling settles; it stays 0 until a linear
            // layout manager reports a position.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A custom listener that returns true consumes the state change, and the load-more
                // check below is skipped.
                if (mIOnScrollListener != null && mIOnScrollListener.onScrollStateChanged(recyclerView, newState))
                    return;
                if (getAdapter() == null) return;
                // Example: with 20 adapter items and the last visible position at 19, 19 + 1 ==
                // 20, so fetch runs once the list is idle, no request is pending and the adapter
                // reports more data.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !hasLoading
                        && lastVisibleItem + 1 == getAdapter().getItemCount() && mCommAdapter.isHasMore) {
                    fetch();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mIOnScrollListener != null && mIOnScrollListener.onScrolled(recyclerView, dx, dy)) return;
                // Under any other layout manager, lastVisibleItem keeps its previous value, so the
                // end-of-list check uses a stale position.
                if (mLayoutManager == null || !(mLayoutManager instanceof LinearLayoutManager)) return;
                lastVisibleItem = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            }
        });

    }

    /**
     * Any exception from registering or unregistering is caught and dropped, so it never reaches
     * onRegisterTraverseItemEvent or onDetachedFromWindow.
     */
    private void setEventbusEnable(boolean onEvent) {
        try {
            if (onEvent) {
                EventBus.getInstance().register(this);
            } else {
                EventBus.getInstance().unregister(this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 遍历更新item
     */
    public void executeItemTraverse(BaseTraverseItemEvent traverseItemEvent) {
        // The running flag stops a second traversal from starting while one is in progress; a null
        // event or adapter does nothing.
        if (!isItemTraverseRunning && mCommAdapter != null && traverseItemEvent != null) {
            //正在执行
            isItemTraverseRunning = true;

            List<ITEM> beans = mCommAdapter.getBeans();
            // The event gets the item view holder class (or null) and the live bean list before
            // run is called for any item.
            traverseItemEvent.currentVH(mCommAdapter.mItemViewHolder == null ? null : mCommAdapter.mItemViewHolder.getClass());
            traverseItemEvent.currentList(beans);

            if (beans != null && !beans.isEmpty()) {
                // Walks from the last item to the first, skips null entries and stops at the first
                // item for which run returns true; the adapter is redrawn once, after the loop.
                for (int pos = beans.size() - 1; pos >= 0; pos--) {
                    if (beans.get(pos) == null) continue;
                    if (traverseItemEvent.run(beans.get(pos))) break;
                }
                mCommAdapter.notifyDataSetChanged();
            }

            // No page is fetched here; the loaded or empty listener gets the current begin,
            // depending on whether the list has items.
            if (beans != null && !beans.isEmpty()) {
                if (mOnLoadedDataListener != null) {
                    mOnLoadedDataListener.onLoadedDataCallBack(begin);
                }
            } else {
                if (mOnEmptyDataListener != null) {
                    mOnEmptyDataListener.onEmptyDataCallBack(begin);
                }
            }
        }
        // The flag is cleared after every call, whether or not a traversal ran.
        isItemTraverseRunning = false;
    }

    /**
     * 加载数据
     */
    public void fetch() {
        // begin is incremented before the model check, so a call without a model still advances
        // the page; after reFetch sets begin to 0, this requests page 1.
        begin++;

        // mItemModel is set only when setItemView can build the model object; until then nothing
        // is requested.
        if (mItemModel == null) {
            hasLoading = false;
            return;
        }
        // While hasLoading is true, the scroll listener starts no further fetch; it is cleared in
        // each outcome below.
        hasLoading = true;
        if (mOnLoadingDataListener != null) {
            mOnLoadingDataListener.onLoadingDataCallBack(begin);
        }

        if (mRxManage != null && mLastSubscription != null && !mLastSubscription.isDisposed()) {
            //如果要把前面的没结束的rxjava取消，必须调用此方法
            mRxManage.remove(mLastSubscription);
            mLastSubscription = null;
        }

        // The page request gets the page number, the adapter's page size and parameter object, and
        // an API config that is null when no presenter is set.
        Observable listp = mItemModel.getPageAt(begin, mCommAdapter.maxPageCount, mCommAdapter.mParamObject, getApiConfig());
        // A missing Observable or RxManage is treated like an empty page: the adapter gets null
        // for this page and only the empty listener fires.
        if (mRxManage != null && listp != null) {
            mRxManage.add(mLastSubscription = listp.subscribe(new Consumer<List<ITEM>>() {
                @Override
                public void accept(List<ITEM> data) {
                    // The adapter gets the page before the listeners run, so they see the new
                    // data.
                    mCommAdapter.setBeans(data, begin);
                    hasLoading = false;
                    if (data != null && !data.isEmpty()) {
                        if (mOnLoadedDataListener != null) {
                            mOnLoadedDataListener.onLoadedDataCallBack(begin);
                        }
                    } else {
                        if (mOnEmptyDataListener != null) {
                            mOnEmptyDataListener.onEmptyDataCallBack(begin);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    hasLoading = false;
                    // On error the adapter gets null for this page, then the empty listener and
                    // then the error listener are called with the failed page number. Example: if
                    // page 3 fails, both see 3, and begin drops back to 2, so the next fetch asks
                    // for 3 again.
                    mCommAdapter.setBeans(null, begin);
                    throwable.printStackTrace();
                    if (mOnEmptyDataListener != null) {
                        mOnEmptyDataListener.onEmptyDataCallBack(begin);
                    }
                    if (mOnErrorDataListener != null) {
                        mOnErrorDataListener.onErrorDataCallBack(begin, throwable);
                    }
                    // The failed page is requested again by the next fetch.
                    begin--;
                }
            }));
        } else {
            hasLoading = false;
            mCommAdapter.setBeans(null, begin);
            if (mOnEmptyDataListener != null) {
                mOnEmptyDataListener.onEmptyDataCallBack(begin);
            }
        }
    }

    /**
     * Package-private; null unless setPresenter supplied a presenter.
     */
    IApiConfig getApiConfig() {
        if (mCommAdapter.mBasePresenter == null) {
            return null;
        }
        return mCommAdapter.mBasePresenter.getApiConfig();
    }

    /**
     * 获取所有的数据
     */
    public List<ITEM> getBeans() {
        return mCommAdapter.getBeans();
    }

    /**
     * 初始化布局
     */
    protected void initLayoutManager() {
        // Default layout is a linear manager; this runs from init before setAdapter, and
        // subclasses may override it to choose another layout.
        BaseLinearLayoutManager mManager = new BaseLinearLayoutManager(getContext());
        setLayoutManager(mManager);
        setHasFixedSize(true);
        setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 头部是否可用
     */
    public boolean isHasHeadView() {
        // True when the adapter's head counter is above zero.
        return mCommAdapter.isHasHader > 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the RxManage that holds page subscriptions and drops the bus registration.
        if (mRxManage != null) mRxManage.clear();
        setEventbusEnable(false);
    }

    /**
     * Receives bus events only after onRegisterTraverseItemEvent has registered this view.
     */
    @Subscribe
    public void onEventbusHandle(BaseTraverseItemEvent traverseItemEvent) {
        // Events of the base class are ignored. Other events must have exactly the registered
        // class name, so a subclass of the registered class is ignored too.
        if (mTraverseItemEventClass == null) return;
        if (traverseItemEvent.getClass().getName().equals(BaseTraverseItemEvent.class.getName())) return;
        if (mTraverseItemEventClass != null && !traverseItemEvent.getClass().getName().equals(mTraverseItemEventClass.getName()))
            return;

        executeItemTraverse(traverseItemEvent);
    }

    /**
     * 注册 某一类型的遍历事件
     */
    public <R extends BaseTraverseItemEvent> XRecyclerView onRegisterTraverseItemEvent(Class<R> traverseItemEventClass) {
        // A null class leaves any earlier registration unchanged.
        if (traverseItemEventClass == null) {
            return this;
        }
        mTraverseItemEventClass = traverseItemEventClass;
        setEventbusEnable(true);
        return this;
    }

    /**
     * 重新加载
     */
    public void reFetch() {
        // The footer is reset only when the adapter's footer flag is 1; begin then restarts at 0,
        // so fetch loads page 1.
        if (mCommAdapter.isHasFooter == 1) {
            mCommAdapter.resetFootData();
        }
        begin = 0;
        fetch();
    }

    /**
     * 删除某个item
     */
    public XRecyclerView removeItem(int pos) {
        mCommAdapter.removeItem(pos);
        return this;
    }

    /**
     * 替换所有的数据,重置begin =1
     */
    public XRecyclerView replaceData(List<ITEM> data) {
        // The adapter is given the data as page 1, and begin is set to match, so the next fetch
        // requests page 2.
        mCommAdapter.setBeans(data, 1);
        begin = 1;
        return this;
    }

    public XRecyclerView setFootClickedListener(IOnItemClickedListener onFootClickedListener) {
        if (mCommAdapter != null)
            mCommAdapter.setFootClickedListener(onFootClickedListener);
        return this;
    }

    /**
     * ====================设置相关UI的初始化====================
     */
    public XRecyclerView setFooterView(Class<? extends BaseViewHolder<FOOT>> footerView) {
        if (footerView != null) {
            try {
                // Setting a footer resets begin to 0, so the next fetch starts from page 1.
                begin = 0;
                mCommAdapter.setFooterViewType(footerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //footer改变的之后必须清除加载更多的继续interface
            mCommAdapter.setFooterViewType(null);
            // clearOnScrollListeners also removes the listener added in init, so reaching the end
            // no longer calls fetch and the custom IOnScrollListener is no longer called; setting
            // a footer again later does not add it back.
            clearOnScrollListeners();
        }
        return this;
    }

    /**
     * 设置gridlayoutmanager
     */
    public XRecyclerView setGridLayoutManager(final int spanCount) {
        // Header and footer rows span the whole grid width, and items take one cell. Example: with
        // spanCount 3 and 10 adapter items including a footer, position 9 returns 3 and position 5
        // returns 1.
        final BaseGridLayoutManager manager = new BaseGridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                if (mCommAdapter.isHasHader == 1 && position == 0) {
                    return spanCount;
                }
                if (mCommAdapter.isHasFooter == 1 && position > 0 && position == getAdapter().getItemCount() - 1) {
                    return spanCount;
                }
                return 1;
            }
        });
        setLayoutManager(manager);
        return this;
    }

    public XRecyclerView setHeadClickedListener(IOnItemClickedListener onHeadClickedListener) {
        if (mCommAdapter != null)
            mCommAdapter.setHeadClickedListener(onHeadClickedListener);
        return this;
    }

    /**
     * 设置头部布局
     */
    public XRecyclerView setHeadView(Class<? extends BaseViewHolder<HEAD>> headerView) {
        if (headerView != null) {
            try {
                mCommAdapter.setHeadViewType(headerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mCommAdapter.setHeadViewType(null);
        }
        return this;
    }

    public XRecyclerView setItemClickedListener(IOnItemClickedListener onItemClickedListener) {
        if (mCommAdapter != null) {
            mCommAdapter.setItemClickedListener(onItemClickedListener);
        }
        return this;
    }

    /**
     * 设置item view type
     * **/
    public XRecyclerView setItemView(@NonNull Class<? extends BaseViewHolder<ITEM>> item) {
        try {
            // Builds the model from the first type argument of the holder's direct generic
            // superclass, so that argument must be a concrete class with a no-argument
            // constructor. If this throws, the adapter's item type is not set and mItemModel keeps
            // its earlier value.
            mItemModel = (ITEM) ((Class) ((ParameterizedType) item.getGenericSuperclass()).getActualTypeArguments()[0]).newInstance();
            mCommAdapter.setItemViewType(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The layout manager is stored so the scroll listener tests the current one, including a
        // manager set by setGridLayoutManager.
        mLayoutManager = layout;
    }

    /**
     * 分页数据
     */
    public XRecyclerView setMaxPageCount(int maxPageCount) {
        mCommAdapter.setMaxPageCount(maxPageCount);
        return this;
    }

    /**
     * 设置空数据监听
     */
    public XRecyclerView setOnEmptyDataListener(IOnEmptyDataListener onEmptyDataListener) {
        mOnEmptyDataListener = onEmptyDataListener;
        return this;
    }

    /**
     * 设置错误数据监听
     */
    public XRecyclerView setOnErrorDataListener(IOnErrorDataListener onErrorDataListener) {
        mOnErrorDataListener = onErrorDataListener;
        return this;
    }

    /**
     * 设置加载完成数据监听
     */
    public XRecyclerView setOnLoadedDataListener(IOnLoadedDataListener onLoadedDataListener) {
        mOnLoadedDataListener = onLoadedDataListener;
        return this;
    }

    /**
     * 设置加载数据监听
     */
    public XRecyclerView setOnLoadingDataListener(IOnLoadingDataListener onLoadingDataListener) {
        mOnLoadingDataListener = onLoadingDataListener;
        return this;
    }

    public XRecyclerView setOnScrollListener(IOnScrollListenr mIOnScrollListener) {
        this.mIOnScrollListener = mIOnScrollListener;
        return this;
    }

    /**
     * 设置请求参数
     */
    public <D extends Serializable> XRecyclerView setParam(D data) {
        mCommAdapter.setParam(data);
        return this;
    }

    /**
     * 设置presenter 主要是为了获取 api 接口相关的配置
     **/
    public <P extends BasePresenter> XRecyclerView setPresenter(P presenter) {
        mCommAdapter.setBasePresenter(presenter);
        return this;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // Without a linear layout manager, the normal RecyclerView scroll is used.
        if (getLayoutManager() == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            super.smoothScrollToPosition(position);
            return;
        }
        // middle is the count of steps between the first and last fully visible items. Example:
        // first 4 and last 10 give middle 6 and a threshold of 3; position 20 scrolls to 17, and
        // position 2 scrolls to 0. An odd middle of 7 gives threshold 4 and target position minus
        // 3.
        int middle = Math.abs(((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition()
                - ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        if (position > (middle % 2 == 0 ? (middle / 2) : ((middle / 2) + 1))) {
            getLayoutManager().smoothScrollToPosition(this, null, position - middle / 2);
        } else {
            getLayoutManager().smoothScrollToPosition(this, null, 0);
        }
    }

    /**
     * 更新footer data
     */
    public XRecyclerView updateFootData(FOOT bean) {
        mCommAdapter.updateFootData(bean);
        return this;
    }

    /**
     * 更新 footer
     * Serializable data 请求接口的参数
     **/
    public XRecyclerView updateFootData(Serializable data) {
        if (mCommAdapter.mLastFootData != null) {
            // Requests the footer bean with the current page and page size; success passes the
            // bean to the adapter and error passes null. Nothing happens if the adapter has no
            // previous footer data.
            Observable pFoot = mCommAdapter.mLastFootData.getPageAt(begin, mCommAdapter.maxPageCount, data, getApiConfig());
            if (pFoot != null) {
                pFoot.subscribe(new Consumer<FOOT>() {
                    @Override
                    public void accept(FOOT footBean) {
                        mCommAdapter.updateFootData(footBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mCommAdapter.updateFootData(null);
                        throwable.printStackTrace();
                    }
                });
            }
        }
        return this;
    }

    /**
     * 更新header data
     */
    public XRecyclerView updateHeadData(HEAD bean) {
        mCommAdapter.updateHeadData(bean);
        return this;
    }

    /**
     * 更新header
     * Serializable data 请求接口的参数
     **/
    public XRecyclerView updateHeadData(Serializable data) {
        // Same flow for the header: a request is made only when the adapter has previous head
        // data, and an error updates the header with null.
        if (mCommAdapter.mLastHeadData != null) {
            Observable pHead = mCommAdapter.mLastHeadData.getPageAt(begin, mCommAdapter.maxPageCount, data, getApiConfig());
            if (pHead != null) {
                pHead.subscribe(new Consumer<HEAD>() {
                    @Override
                    public void accept(HEAD headBean) {
                        mCommAdapter.updateHeadData(headBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mCommAdapter.updateHeadData(null);
                        throwable.printStackTrace();
                    }
                });
            }
        }
        return this;
    }

    /**
     * 更新某个位置的数据
     *
     * @param pos 数据位置
     */
    public XRecyclerView updateItem(int pos, ITEM item) {
        mCommAdapter.updateItem(pos, item);
        return this;
    }

}
