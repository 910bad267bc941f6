/*
 * Data binding class exposing the footer's ProgressBar and state TextView, found by id under a
 * LinearLayout root. It declares no variables, so the dirty flag only records whether a rebind is
 * still pending; showing the spinner or setting the text is left to callers through the public
 * fields.
 */
package com.normero.mvp.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normero.mvp.lib.R;

/**
 * Binds list_footer_view: the loading spinner and state text under a paged list.
 */
public class ListFooterViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers 1 and 2 decide which array entries the constructor casts to ProgressBar and
        // TextView; swapping them would fail with ClassCastException.
        viewsWithIds.put(R.id.progressbar, 1);
        viewsWithIds.put(R.id.tvState, 2);
    }

    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final TextView tvState;
    @NonNull
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1;

    public ListFooterViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout at 0 plus the two views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.progressbar = (ProgressBar) bindings[1];
        this.tvState = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // True from construction or invalidateAll until executeBindings has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
