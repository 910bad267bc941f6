/*
 * Holds typed references to a LinearLayout row that contains a thumbnail ImageView, two TextViews
 * and a divider View. The constructor resolves them once with mapBindings from the id table. With
 * no include and no observed field, the dirty word uses a single bit: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings only tests it. No variable id or field change
 * is handled.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class GoodsItemBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 4 take thumbnail_iv, name_tv, number_tv and mBottomDividerTag. Slot 0 is the
     * root, which gives the array length 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final View bottomDivider;
    @android.support.annotation.NonNull
    public final TextView nameTv;
    @android.support.annotation.NonNull
    public final TextView numberTv;
    @android.support.annotation.NonNull
    public final ImageView thumbnailIv;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_iv, 1);
        sViewsWithIds.put(R.id.name_tv, 2);
        sViewsWithIds.put(R.id.number_tv, 3);
        sViewsWithIds.put(R.id.mBottomDividerTag, 4);
    }

    public GoodsItemBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed field slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomDivider = (View) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.nameTv = (TextView) bindings[2];
        this.numberTv = (TextView) bindings[3];
        this.thumbnailIv = (ImageView) bindings[1];
        // Attaches this binding to the root view as its tag for later lookup.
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
            // Bit 0x1 is the only flag. Setting it keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Every id returns true without storing the value.
                return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch sends every change to the false return, so no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock. No view is updated afterward, so a pass
        // only clears the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
