/*
 * Holds a root LinearLayout and three ImageViews found by the ids mLeft01IV, mLeft02IV and
 * mRightIV, exposed as final fields. No variables, includes or observed fields exist, so the one
 * dirty bit, 0x1, just records that a pass is due, and executeBindings clears it without touching
 * any view.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.normero.wopin.R;

/**
 * Binding for pannel_left_2_right_1_item: two stacked pictures on the left, one tall on the right.
 */
public class ThreeImageLeftBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 follow the constructor's casts: left01IV, left02IV, rightIV.
        sViewsWithIds.put(R.id.mLeft01IV, 1);
        sViewsWithIds.put(R.id.mLeft02IV, 2);
        sViewsWithIds.put(R.id.mRightIV, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView left01IV;
    @NonNull
    public final ImageView left02IV;
    @NonNull
    public final ImageView rightIV;
    private long mDirtyFlags = -1;

    public ThreeImageLeftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three image views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.left01IV = (ImageView) bindings[1];
        this.left02IV = (ImageView) bindings[2];
        this.rightIV = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag defined here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field was reserved, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock; with nothing bound, this is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
