/*
 * Data binding class that looks up the address row's views by id once and exposes them as public
 * fields under a LinearLayout root. mapBindings fills an eight-slot array using the slot numbers
 * in sViewsWithIds, the constructor casts each slot to its widget type, and invalidateAll marks
 * the binding dirty. With no variables, executeBindings only clears that flag.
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
 * Binding for address_item: one address row with default, edit and delete actions.
 */
public class AddressItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the array slot the constructor reads; slot 0 is kept for the root, which
        // has no id here.
        sViewsWithIds.put(R.id.mRootLayout, 1);
        sViewsWithIds.put(R.id.mNameTv, 2);
        sViewsWithIds.put(R.id.mMobileTv, 3);
        sViewsWithIds.put(R.id.mAddressTv, 4);
        sViewsWithIds.put(R.id.mDefaultCb, 5);
        sViewsWithIds.put(R.id.mEditBtn, 6);
        sViewsWithIds.put(R.id.mDeleteBtn, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView mobileTv;
    @NonNull
    public final TextView addressTv;
    @NonNull
    public final TextView defaultCb;
    @NonNull
    public final TextView editBtn;
    @NonNull
    public final TextView deleteBtn;
    private long mDirtyFlags = -1;

    public AddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count, one past the largest index mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.nameTv = (TextView) bindings[2];
        this.mobileTv = (TextView) bindings[3];
        this.addressTv = (TextView) bindings[4];
        this.defaultCb = (TextView) bindings[5];
        this.editBtn = (TextView) bindings[6];
        this.deleteBtn = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit; any nonzero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, this flag alone decides the answer.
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
        // The empty switch means there are no observable fields, so field changes never request a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
