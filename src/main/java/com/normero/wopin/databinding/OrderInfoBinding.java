/*
 * Holds typed references to an order summary layout: a LinearLayout root containing a
 * RelativeLayout and three TextViews. All of them are found in one mapBindings pass keyed by the
 * id table. No include or observed field exists, so one dirty bit is the only state. invalidateAll
 * sets it and schedules a pass, hasPendingBindings tests it, and executeBindings clears it. No
 * variable id or field change is handled.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class OrderInfoBinding extends ViewDataBinding {

    /**
     * Null because the layout includes nothing.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * orderInfo_rl, sn_tv, createTime_tv and status_tv fill slots 1 to 4. Slot 0 is the root,
     * which gives a length of 5.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final TextView createTimeTv;
    @android.support.annotation.NonNull
    public final RelativeLayout orderInfoRl;
    @android.support.annotation.NonNull
    public final TextView snTv;
    @android.support.annotation.NonNull
    public final TextView statusTv;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first, then replaced with 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderInfo_rl, 1);
        sViewsWithIds.put(R.id.sn_tv, 2);
        sViewsWithIds.put(R.id.createTime_tv, 3);
        sViewsWithIds.put(R.id.status_tv, 4);
    }

    public OrderInfoBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No observed field slots are reserved.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.createTimeTv = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping marker tag from the root after use.
        this.mboundView0.setTag(null);
        this.orderInfoRl = (RelativeLayout) bindings[1];
        this.snTv = (TextView) bindings[2];
        this.statusTv = (TextView) bindings[4];
        // Stores this binding as the root's tag for lookup from the view.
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
            // The single bit 0x1 stands for a full invalidation.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Returns true for any id and keeps nothing.
                return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under the lock. No view is written afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
