/*
 * Holds a typed reference to the single child container of a cart store row, alongside its root
 * LinearLayout. mapBindings fills a 2-slot array, with the root in slot 0 and
 * cart_store_childviewlay in slot 1. The dirty flag only marks a pending pass, because nothing is
 * observed.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.wopin.R;

public class CartStoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout childViewLayout;
    /**
     * The root view in slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * 1 means a pass is pending; it is read and written only under the instance lock.
     */
    private long mDirtyFlags;

    public CartStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 2 slots: the root plus one view with an id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, CartStoreBinding.sIncludes, CartStoreBinding.sViewsWithIds);
        this.childViewLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read to locate the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock, so hasPendingBindings turns false once the pass starts.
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
            // No fields are observed, so every notice is ignored.
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_store_childviewlay, 1);
    }
}
