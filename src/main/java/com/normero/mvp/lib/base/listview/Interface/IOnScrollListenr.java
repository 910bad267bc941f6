/*
 * Scroll hook mirroring RecyclerView.OnScrollListener's two callbacks, each returning whether it
 * consumed the event.
 */
package com.normero.mvp.lib.base.listview.Interface;

import android.support.v7.widget.RecyclerView;

/** Returning true takes the scroll event over and skips the list's own load-more handling. */
public interface IOnScrollListenr {
    boolean onScrollStateChanged(RecyclerView recyclerView, int newState);

    boolean onScrolled(RecyclerView recyclerView, int dx, int dy);
}
