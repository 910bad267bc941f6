/*
 * Adapts a Runnable to SwipeRefreshLayout's refresh callback, running it on each pull. The private
 * constructor leaves the of factory as the only way to build one, and it returns only the listener
 * interface.
 */
package com.normero.wopin.module.features.main;

import android.support.v4.widget.SwipeRefreshLayout;

final class RunnableRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Runnable runnable;

    private RunnableRefreshListener(Runnable runnable) {
        this.runnable = runnable;
    }

    static SwipeRefreshLayout.OnRefreshListener of(Runnable runnable) {
        return new RunnableRefreshListener(runnable);
    }

    @Override
    public void onRefresh() {
        runnable.run();
    }
}
