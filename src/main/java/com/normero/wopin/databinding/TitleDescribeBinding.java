/*
 * Exposes a root LinearLayout holding a title and a description TextView as typed fields.
 * mapBindings fills three slots, with the root at 0 and the two ids at 1 and 2, and the
 * constructor casts them. Here rootLayout is public, so callers can reach the container directly.
 * With no variables or observed fields, only a pending-pass flag is kept.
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

public class TitleDescribeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mTitleTV goes to slot 1 as titleTv and mDescribeTV to slot 2 as describeTv; these must
        // match the casts in the constructor.
        sViewsWithIds.put(R.id.mTitleTV, 1);
        sViewsWithIds.put(R.id.mDescribeTV, 2);
    }
    // views
    @NonNull
    public final TextView describeTv;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleTv;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TitleDescribeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.describeTv = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.titleTv = (TextView) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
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
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flag under the lock; no view values are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
