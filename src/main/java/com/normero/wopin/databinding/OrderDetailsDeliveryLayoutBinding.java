/*
 * Gives typed access to the latest tracking text and the waybill number in the order page's
 * delivery block. mapBindings places both by id in a three-slot array after the root. With no
 * variables, mDirtyFlags holds one bit. OrderDetailsBinding keeps an instance as deliveryLayout,
 * watched as its local field 2, and drives invalidation and rebinding from there.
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
 * Binding for order_details_delivery_layout: latest tracking line and waybill number.
 */
public class OrderDetailsDeliveryLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This id table belongs to this layout alone, so these ids get slots 1 and 2 here whatever
        // slot other layouts give the same ids.
        sViewsWithIds.put(R.id.mContextText, 1);
        sViewsWithIds.put(R.id.mShipNoText, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView contextText;
    @NonNull
    public final TextView shipNoText;
    /**
     * Stays -1 until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public OrderDetailsDeliveryLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields; the parent reaches this block through its own calls rather than
        // through this block's onFieldChange.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contextText = (TextView) bindings[1];
        this.shipNoText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit, after which the parent's hasPendingBindings sees this block as
            // pending.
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
        // No cases, so every local field id reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole rebind, since nothing here is bound to an expression.
            mDirtyFlags = 0;
        }
    }
}
