/*
 * Holds typed references to an order list row: a LinearLayout root with four TextViews. The
 * constructor maps them in one mapBindings pass from the id table. One dirty bit is the only
 * state: invalidateAll sets it and schedules a pass, hasPendingBindings checks it, and
 * executeBindings clears it. Variable ids and field changes are all ignored.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class OrderItemBinding extends ViewDataBinding {

    /**
     * Null because no layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * snTitleTv, snTv, timeTv and statusTv take slots 1 to 4 in that order, with the root at 0.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final TextView snTitleTv;
    @android.support.annotation.NonNull
    public final TextView snTv;
    @android.support.annotation.NonNull
    public final TextView statusTv;
    @android.support.annotation.NonNull
    public final TextView timeTv;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts fully set, then becomes 0x1 via invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snTitleTv, 1);
        sViewsWithIds.put(R.id.snTv, 2);
        sViewsWithIds.put(R.id.timeTv, 3);
        sViewsWithIds.put(R.id.statusTv, 4);
    }

    public OrderItemBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No observed field slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag mapBindings placed on the root.
        this.mboundView0.setTag(null);
        this.snTitleTv = (TextView) bindings[1];
        this.snTv = (TextView) bindings[2];
        // statusTv comes from slot 4 and timeTv from slot 3, following the id table rather than
        // the assignment order.
        this.statusTv = (TextView) bindings[4];
        this.timeTv = (TextView) bindings[3];
        // Links this binding to the root view through its tag.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it means a full invalidation.
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled, not run inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Every id is answered with true and the value is discarded.
                return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock. Nothing is bound after that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
