/*
 * Holds typed references to the five text views of a coupon row and its root LinearLayout. The
 * constructor has mapBindings fill a 6-slot array, with the root in slot 0 and the ids from
 * sViewsWithIds in slots 1 to 5, then casts each slot. With no observed fields or variables,
 * mDirtyFlags only marks that a pass is pending.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class CouponItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView minAmountText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView useButton;
    /**
     * The root view in slot 0, reachable through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * 1 means a pass is pending. It starts at -1L and changes only under the instance lock.
     */
    private long mDirtyFlags;

    public CouponItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 6 slots. The slot order follows the static block, not the field order, so minAmountText
        // reads slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 6, CouponItemBinding.sIncludes, CouponItemBinding.sViewsWithIds);
        this.dateText = (TextView) bindings[4];
        this.minAmountText = (TextView) bindings[1];
        this.moneyText = (TextView) bindings[3];
        this.typeText = (TextView) bindings[2];
        this.useButton = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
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
            // True from invalidateAll until the next pass.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1L start value with 1.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observed fields, so every notice returns false.
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    static {
        // mUseBtn maps to slot 5, which the constructor casts to useButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mMinAmountTv, 1);
        sViewsWithIds.put(R.id.mTypeTv, 2);
        sViewsWithIds.put(R.id.mMoneyTv, 3);
        sViewsWithIds.put(R.id.mDateTv, 4);
        sViewsWithIds.put(R.id.mUseBtn, 5);
    }
}
