package com.normero.mvp.lib.base.listview;

import android.support.v7.widget.RecyclerView;

public interface OnRecyclerViewScrollListener {
    /**
     * 可参照{@link RecyclerView.OnScrollListener#onScrollStateChanged(RecyclerView, int)}
     * @param recyclerView
     * @param newState 当前的滚动状态
     */
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    /**
     * 可参照{@link RecyclerView.OnScrollListener#onScrolled(RecyclerView, int, int)}
     * @param recyclerView
     * @param dx 水平滚动距离
     * @param dy 垂直滚动距离
     */
    void onScrolled(RecyclerView recyclerView, int dx, int dy);

}
