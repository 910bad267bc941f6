/*
 * Gives one tracking-step row typed access to its status dot and its two text views. The
 * constructor maps the row's views by id into a four-slot array and keeps them as fields. With no
 * variables and no included layouts, mDirtyFlags holds a single bit, which invalidateAll sets and
 * executeBindings clears.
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
 * Binding for order_delivery_item: one tracking step.
 */
public class OrderDeliveryItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings only resolves views by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the casts in the constructor, and slot 0 is the root.
        sViewsWithIds.put(R.id.mStatusDot, 1);
        sViewsWithIds.put(R.id.mContextText, 2);
        sViewsWithIds.put(R.id.mTimeText, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View statusDot;
    @NonNull
    public final TextView contextText;
    @NonNull
    public final TextView timeText;
    /**
     * -1 marks every bit dirty until invalidateAll sets the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public OrderDeliveryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so nothing here reports changes through onFieldChange.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cast only to View, so any view class carrying that id is accepted.
        this.statusDot = (View) bindings[1];
        this.contextText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // With no observed fields, every change id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a rebind only clears the flag, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
