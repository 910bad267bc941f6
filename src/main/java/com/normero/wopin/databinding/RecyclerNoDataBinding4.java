/*
 * Finds, once, the root LinearLayout, an included top bar, a TRecyclerView and an empty-state
 * LinearLayout, and exposes all but the root as final fields. With no layout variables, the only
 * binding work is keeping the included top bar in step: invalidation, pending checks, the
 * lifecycle owner and executeBindings are all passed on to it. One long of dirty bits, read and
 * written under synchronized(this), records a full rebind (0x2) or a top-bar change (0x1) until
 * executeBindings clears it.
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

/**
 * Binding for distributor_order_list_fragment: top bar over a list with an empty-state layout.
 */
public class RecyclerNoDataBinding4 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        // Root slot 0 holds one include, lib_third_top_bar, whose binding lands at index 1 of the
        // four-slot array.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // These ids map to array indexes 2 and 3, and the constructor's casts depend on those
        // exact positions.
        sViewsWithIds.put(R.id.mRecyclerView, 2);
        sViewsWithIds.put(R.id.mNoDataLayout, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding topBarBinding;
    @NonNull
    public final TRecyclerView recyclerView;
    @NonNull
    public final LinearLayout noDataLayout;
    private long mDirtyFlags = -1;

    public RecyclerNoDataBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, which onFieldChange treats as the top bar in slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarBinding = (LibThirdTopBarBinding) bindings[1];
        // Rebind requests raised by the top bar are forwarded to this binding.
        setContainedBinding(this.topBarBinding);
        this.recyclerView = (TRecyclerView) bindings[2];
        this.noDataLayout = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because a full rebind already covers any narrower pending
            // bit.
            mDirtyFlags = 0x2L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBarBinding((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBarBinding(LibThirdTopBarBinding topBarBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, so a rebind follows; any other id changes
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the work runs, so a change arriving mid-pass sets
            // fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBarBinding);
    }
}
