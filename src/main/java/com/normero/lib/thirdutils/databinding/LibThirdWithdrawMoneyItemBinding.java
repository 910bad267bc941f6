/*
 * Binds a list-item layout of one text view in a frame, exposed as mItemTV. Every inflate and bind
 * overload checks the layout marker and reaches the constructor. The constructor maps two view
 * slots and marks the binding dirty. With no variables or observed fields, the dirty flag is only
 * set by invalidateAll and cleared by executeBindings.
 */
package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.R;

public class LibThirdWithdrawMoneyItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the text view and slot 0 the root, giving the two slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.mItemTV, 1);
    }

    @NonNull
    public final TextView mItemTV;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * -1L sets every bit, so hasPendingBindings is true until the first execution clears it.
     */
    private long mDirtyFlags = -1L;

    public LibThirdWithdrawMoneyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, so onFieldChange never receives a case to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mItemTV = (TextView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // With the marker cleared, bind() on this view again would throw at the tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LibThirdWithdrawMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawMoneyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the frame's layout_ parameters are dropped. Adapters
        // usually pass the parent through the ViewGroup overload instead.
        return bind(inflater.inflate(com.normero.wopin.R.layout.lib_third_withdraw_money_item, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawMoneyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawMoneyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable DataBindingComponent bindingComponent) {
        return (LibThirdWithdrawMoneyItemBinding) DataBindingUtil.<LibThirdWithdrawMoneyItemBinding>inflate(inflater, com.normero.wopin.R.layout.lib_third_withdraw_money_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawMoneyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawMoneyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards the constructor's casts: only a view carrying this item layout's marker is
        // accepted.
        if (!"layout/lib_third_withdraw_money_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new LibThirdWithdrawMoneyItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only snapshots and clears the flag; there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag and then schedules executeBindings, so hasPendingBindings
            // returns true until that runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing ever requests a rebind through this path.
        return false;
    }
}
