/*
 * Gives typed access to the name, mobile and address text views of an order's receiver block. The
 * constructor maps them by id into slots 1 to 3, next to the root in slot 0. Because nothing is
 * observed, mDirtyFlags only records that a rebind is due. OrderDetailsBinding holds an instance
 * as addressLayout and invalidates, checks and rebinds it along with its own state.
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

/**
 * Binding for order_details_address_layout: the receiver of an order.
 */
public class OrderDetailsAddressLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which cast in the constructor each view meets.
        sViewsWithIds.put(R.id.mNameText, 1);
        sViewsWithIds.put(R.id.mMobileText, 2);
        sViewsWithIds.put(R.id.mAddressText, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView addressText;
    /**
     * All bits are set until invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public OrderDetailsAddressLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed fields, so the parent learns of work here only through
        // hasPendingBindings.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.mobileText = (TextView) bindings[2];
        this.addressText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit is what makes the parent's hasPendingBindings return true for
            // this block.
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
        // No cases exist, so any change id is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is all a rebind does, since the block has no expressions.
            mDirtyFlags = 0;
        }
    }
}
