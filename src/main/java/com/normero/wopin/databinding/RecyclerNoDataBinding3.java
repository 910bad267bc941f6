/*
 * Holds typed references to a list view and an empty-state layout inside a FrameLayout root.
 * mapBindings fills a 3-slot array, with the root in 0, noDataLayout in 1 and the recycler in 2.
 * The constructor casts each slot to its field. Nothing is observed, so mDirtyFlags only marks
 * that a pass is pending.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;

public class RecyclerNoDataBinding3 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TRecyclerView recycler;
    /**
     * The root view in slot 0.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout noDataLayout;
    /**
     * 1 means a pass is pending; it changes only inside synchronized(this).
     */
    private long mDirtyFlags;

    public RecyclerNoDataBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 3 slots, with the root plus the two ids from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, RecyclerNoDataBinding3.sIncludes, RecyclerNoDataBinding3.sViewsWithIds);
        this.recycler = (TRecyclerView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root tag mapBindings relied on.
        this.mboundView0.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock; no view is updated from it.
            this.mDirtyFlags = 0;
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1L start value and schedules a pass.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Every notice returns false because no fields are observed.
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    static {
        // Slots 1 and 2 must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noDataLayout, 1);
        sViewsWithIds.put(R.id.mRecycler, 2);
    }
}
