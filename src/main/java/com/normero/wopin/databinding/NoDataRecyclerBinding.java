/*
 * Holds typed references to a screen whose root LinearLayout includes the shared top bar and
 * contains a no-data TextView and a TRecyclerView. One mapBindings call in the constructor fills
 * an array that is indexed by the include table and the id table. The top bar is registered as a
 * contained binding, and the constructor finishes with invalidateAll. A single dirty word under
 * synchronized(this) is shared by invalidateAll, the top-bar change callback, hasPendingBindings
 * and executeBindings, and executeBindings then forwards to the top bar.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;

public class NoDataRecyclerBinding extends ViewDataBinding {

    /**
     * One include, lib_third_top_bar, sits inside slot 0 and its binding lands at slot 1. The
     * table size 4 matches the array length.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * noData maps to slot 2 and mRecycler to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final TRecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final TextView noDataTv;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 records a top-bar change and 0x2 a full invalidation. The initial -1 is overwritten
     * with 0x2 by the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noData, 2);
        sViewsWithIds.put(R.id.mRecycler, 3);
    }

    public NoDataRecyclerBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field slot is reserved, and local id 0 is the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 comes from mRecycler in the id table.
        this.recyclerView = (TRecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataTv = (TextView) bindings[2];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Registers the top bar as a child so its rebinding runs through this binding.
        setContainedBinding(this.topBar);
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included top bar has its own.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1. The result, 0x2, is still nonzero,
            // so a rebind stays pending.
            mDirtyFlags = 0x2L;
        }
        // The child is marked dirty as well, so the next pass refreshes both.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Any variable id is accepted and ignored, and the call returns true.
                return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included top bar the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the only observed slot. Returning true asks the base class for a
                // rebind.
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTopBarChange(LibThirdTopBarBinding topBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all on the top bar sets bit 0x1. Other field ids fall through to false.
            case com.normero.wopin.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a concurrent invalidation is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings within this pass.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
