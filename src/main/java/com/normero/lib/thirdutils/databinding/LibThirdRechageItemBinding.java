/*
 * Binds the single text view of the lib_third_rechage_item layout, whose root is a FrameLayout.
 * bind accepts a root only if its tag names this layout, and the constructor then fills a two-slot
 * array through mapBindings: slot 0 is the root and slot 1 is the text view. No variables are
 * bound, so mDirtyFlags only marks that a rebind is pending between invalidateAll and
 * executeBindings.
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

public class LibThirdRechageItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds one entry, mapping the text view's id to slot 1; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind marker under this object's lock; after construction it is 1 or 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView mRechargeItemTV;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        LibThirdRechageItemBinding.sViewsWithIds.put(R.id.mRechargeItemTV, 1);
    }

    public LibThirdRechageItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 2 slots: the root at 0 and mRechargeItemTV at 1; if the id is absent from the tree,
        // mRechargeItemTV is null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, LibThirdRechageItemBinding.sIncludes, LibThirdRechageItemBinding.sViewsWithIds);
        this.mRechargeItemTV = (TextView) bindings[1];
        (this.mboundView0 = (FrameLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        this.invalidateAll();
    }

    @NonNull
    public static LibThirdRechageItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdRechageItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A null tag or one from another layout fails this equals and throws, which guards against
        // binding the wrong tree.
        if ("layout/lib_third_rechage_item_0".equals(view.getTag())) {
            return new LibThirdRechageItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static LibThirdRechageItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdRechageItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attachment, then reuses bind so the same tag check runs.
        return bind(layoutInflater.inflate(com.normero.wopin.R.layout.lib_third_rechage_item, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static LibThirdRechageItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdRechageItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        // Goes through DataBindingUtil, which lets the root take layout params from viewGroup and
        // optionally attach to it.
        return (LibThirdRechageItemBinding) DataBindingUtil.inflate(layoutInflater, com.normero.wopin.R.layout.lib_third_rechage_item, viewGroup, attachToParent, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are swapped to zero under the lock so a concurrent invalidateAll is not lost;
        // nothing is written to the views.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so every notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
