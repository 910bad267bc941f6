/*
 * Data binding class for a layout with no variables: it finds the root FrameLayout and the two
 * FrameLayouts with ids inside it, and exposes those two. mapBindings fills a slot array indexed
 * by the numbers in viewsWithIds, the constructor casts each slot, and the dirty flag only tracks
 * whether a rebind is pending, since executeBindings has nothing to set.
 */
package com.normero.mvp.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.normero.mvp.lib.R;

/**
 * Binds base_layout: the content slot and the progress overlay every BaseFragment sits in.
 */
public class BaseLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the indexes the constructor casts; slot 0 is always the root.
        viewsWithIds.put(R.id.mBaseLayout, 1);
        viewsWithIds.put(R.id.mProgressLayout, 2);
    }

    @NonNull
    public final FrameLayout mBaseLayout;
    @NonNull
    public final FrameLayout mProgressLayout;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * -1 counts as pending until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public BaseLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: the root plus the two views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.mBaseLayout = (FrameLayout) bindings[1];
        this.mProgressLayout = (FrameLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though no variable exists, so setVariable never reports a
        // rejection.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
