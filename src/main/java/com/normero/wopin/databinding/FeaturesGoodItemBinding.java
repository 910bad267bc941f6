/*
 * Exposes an icon image and four text views under a root LinearLayout as fields, found once in the
 * constructor by mapBindings from the id table in the static block. No view has bound expressions
 * and no field is observed, so the dirty flag only tracks whether an invalidation is still waiting
 * for executeBindings, which just clears it.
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
import android.widget.TextView;

import com.normero.wopin.R;

public class FeaturesGoodItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final TextView mCostTV;
    @NonNull
    public final TextView mDescribeTV;
    @NonNull
    public final ImageView mIconIV;
    @NonNull
    public final TextView mNameTV;
    @NonNull
    public final TextView mPriceTV;
    @NonNull
    public final LinearLayout mRootLayout;
    // runtime
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single invalidate marker; while set, hasPendingBindings reports
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every change report returns
        // false and never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock is all this pass does, which makes
            // hasPendingBindings false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // this layout has no bound expressions
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Field initializers, including the all-ones mDirtyFlags declared above, run before this body,
     * so the invalidateAll at the end overwrites that value with 0x1.
     */
    public FeaturesGoodItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root and 1 to 5 come from sViewsWithIds, for example R.id.mIconIV to
        // slot 1, read back as mIconIV.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mCostTV = (TextView) bindings[5];
        this.mDescribeTV = (TextView) bindings[3];
        this.mIconIV = (ImageView) bindings[1];
        this.mNameTV = (TextView) bindings[2];
        this.mPriceTV = (TextView) bindings[4];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIconIV, 1);
        sViewsWithIds.put(R.id.mNameTV, 2);
        sViewsWithIds.put(R.id.mDescribeTV, 3);
        sViewsWithIds.put(R.id.mPriceTV, 4);
        sViewsWithIds.put(R.id.mCostTV, 5);
    }
}
