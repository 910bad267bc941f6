/*
 * Callbacks receiving the RecyclerView when scrolling stops at its bottom or its top.
 */
package com.normero.mvp.lib.base.listview;

import android.support.v7.widget.RecyclerView;

public interface OnRecyclerViewScrollLocationListener {

    void onBottomWhenScrollIdle(RecyclerView recyclerView);

    void onTopWhenScrollIdle(RecyclerView recyclerView);
}
