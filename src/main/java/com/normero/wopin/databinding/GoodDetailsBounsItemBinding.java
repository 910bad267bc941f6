/*
 * Holds two text views inside a root RelativeLayout, found once in the constructor by mapBindings
 * from the two-entry id table in the static block. Nothing is bound or observed, so the single
 * dirty bit only records that an invalidation has not yet been followed by executeBindings.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class GoodDetailsBounsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView minAmountText;
    @NonNull
    private final RelativeLayout mRootLayout;
    // runtime
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind schedules the pass that clears it.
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
        // Empty switch: no field is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only clears the flag under the lock, which ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // this layout has no bound expressions
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The all-ones mDirtyFlags declared above is set before this body runs and is replaced with
     * 0x1 by the closing invalidateAll.
     */
    public GoodDetailsBounsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, R.id.price maps to slot 1 (minAmountText) and R.id.downprice to
        // slot 2 (moneyText).
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.moneyText = (TextView) bindings[2];
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the root's lookup tag once mapBindings has found it.
        this.mRootLayout.setTag(null);
        this.minAmountText = (TextView) bindings[1];
        // Lets the binding be fetched back from the root view.
        setRootTag(root);
        invalidateAll();
    }
    static {
        // Null because no other layout is included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price, 1);
        sViewsWithIds.put(R.id.downprice, 2);
    }
}
