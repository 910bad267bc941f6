/*
 * Holds typed references to a list view, an empty-state layout and an included top bar binding,
 * and keeps the top bar in step with this binding. The constructor has mapBindings fill a 4-slot
 * array: slot 0 is the root, slot 1 the top bar found through sIncludes, and slots 2 and 3 come
 * from sViewsWithIds. mDirtyFlags, guarded by the instance lock, uses 2 for a full invalidation
 * and 1 for a top bar change. Invalidation, pending checks, execution and the lifecycle owner are
 * all passed on to topBar.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;

public class RecyclerWithTopBarBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot for slots 2 and 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TRecyclerView recycler;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout noDataLayout;
    /**
     * 2 means fully invalidated and 1 means the top bar changed. It starts at -1L and is used only
     * under the lock.
     */
    private long mDirtyFlags;

    public RecyclerWithTopBarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the top bar at index 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 4 slots: root, top bar, noDataLayout and recycler.
        Object[] bindings = mapBindings(bindingComponent, root, 4, RecyclerWithTopBarBinding2.sIncludes, RecyclerWithTopBarBinding2.sViewsWithIds);
        this.recycler = (TRecyclerView) bindings[3];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding the top bar's container, so the top bar's work runs from
        // executeBindings here.
        this.setContainedBinding(this.topBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root.
        this.mboundView0.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock lets a change arriving mid-pass set bits for the next pass.
            this.mDirtyFlags = 0;
        }

        // This level binds nothing else; only the top bar's pending work runs.
        this.executeBindingsOn(this.topBar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Own flags are clear, so the result depends on the top bar.
        return this.topBar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a leftover 1, because a full pass covers it.
            this.mDirtyFlags = 2;
        }

        // Marks the top bar dirty before scheduling, so one pass handles both.
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTopBar((LibThirdTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes with the same lifecycle.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    private boolean onChangeTopBar(LibThirdTopBarBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs in 1; after invalidateAll's 2 the flags become 3. Returning true makes
                    // the base class request a rebind.
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root at index 0 includes lib_third_top_bar, whose binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noDataLayout, 2);
        sViewsWithIds.put(R.id.mRecycler, 3);
    }
}
