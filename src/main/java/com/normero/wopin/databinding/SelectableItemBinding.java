/*
 * Holds typed references to a selectable list row: a LinearLayout root with five TextViews and a
 * RadioButton. The constructor resolves seven slots in one mapBindings call using only the id
 * table. With no include or observed field, one dirty bit is the only state. invalidateAll sets it
 * and schedules a pass, hasPendingBindings tests it, and executeBindings clears it. Variable ids
 * and field changes are not handled.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.normero.wopin.R;

public class SelectableItemBinding extends ViewDataBinding {

    /**
     * Null because no layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six ids fill slots 1 to 6, for example mSelectCB goes to 6 for the RadioButton. With the
     * root at 0, the array length passed to mapBindings is 7.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final TextView dateTv;
    @android.support.annotation.NonNull
    public final RadioButton selectCheckBox;
    @android.support.annotation.NonNull
    public final TextView minAmountTv;
    @android.support.annotation.NonNull
    public final TextView moneyTv;
    @android.support.annotation.NonNull
    public final TextView shopTv;
    @android.support.annotation.NonNull
    public final TextView typeTv;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * Fully set at first, then narrowed to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mMinAmountTv, 1);
        sViewsWithIds.put(R.id.mTypeTv, 2);
        sViewsWithIds.put(R.id.mShopTV, 3);
        sViewsWithIds.put(R.id.mMoneyTv, 4);
        sViewsWithIds.put(R.id.mDateTv, 5);
        sViewsWithIds.put(R.id.mSelectCB, 6);
    }

    public SelectableItemBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No observed field slots are reserved.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.minAmountTv = (TextView) bindings[1];
        this.dateTv = (TextView) bindings[5];
        // Slot 6 is mSelectCB and is cast to RadioButton.
        this.selectCheckBox = (RadioButton) bindings[6];
        this.moneyTv = (TextView) bindings[4];
        this.shopTv = (TextView) bindings[3];
        this.typeTv = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        // Binds this object to the root view through its tag.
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
            // The single bit 0x1 means a full invalidation.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Any id returns true, and the value is not kept.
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
        synchronized (this) {
            // Cleared under the lock. No view is written afterward, so a pass only resets the
            // pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
