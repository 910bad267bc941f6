/*
 * Binds one reward row layout with no includes and no observed fields: the constructor maps the
 * root and three labelled text views. A rebind has nothing to apply. mDirtyFlags uses a single bit
 * (value 1) that invalidateAll sets and executeBindings clears, and hasPendingBindings reads only
 * that bit.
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

public class DistributorSearchRewardItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes= null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView personAchText;
    @NonNull
    public final TextView sumText;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 3 for the three text views; slot 0 is the root, and no includes exist.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvOrderMoney, 2);
        sViewsWithIds.put(R.id.tvSellMoney, 3);
    }

    public DistributorSearchRewardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Array size 4 equals the root plus the three id-tagged views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Slot 1 is R.id.tvName; personAchText is tvOrderMoney (slot 2) and sumText is tvSellMoney
        // (slot 3).
        nameText = (TextView) bindings[1];
        personAchText = (TextView) bindings[2];
        sumText = (TextView) bindings[3];
        setRootTag(root);
        // Turns the initial -1 into 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reset under the lock so an invalidation arriving during the pass is not cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is this binding's only dirty bit.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
