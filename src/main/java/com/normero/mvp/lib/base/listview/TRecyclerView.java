/*
 * Subclass of XRecyclerView that only forwards the three standard view constructors, so it can be
 * inflated from layouts or built in code alike.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The paged list under the name some layouts use; it is itself the XRecyclerView.
 */
public class TRecyclerView extends XRecyclerView {
    public TRecyclerView(Context context) {
        super(context);
    }

    public TRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns this same instance; no separate view is created or held.
     */
    public XRecyclerView getXRecyclerView() {
        return this;
    }
}
