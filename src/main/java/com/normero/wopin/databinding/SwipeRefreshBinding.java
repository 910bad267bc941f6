/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a LinearLayout with id mRootLayout.
 * The constructor maps a 2-slot array and exposes both views. With no variables, includes or
 * observed fields, the other methods only raise and clear a pending-rebind flag.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.wopin.R;

public class SwipeRefreshBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The inner LinearLayout takes slot 1; slot 0 stays reserved for the root.
        viewsWithIds.put(R.id.mRootLayout, 1);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private long dirtyFlags = -1;

    public SwipeRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        // The field named rootLayout is the inner LinearLayout from slot 1, not the binding's
        // root; the root is swipeRefresh, in slot 0.
        this.rootLayout = (LinearLayout) bindings[1];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // Only the root's tag is cleared; setRootTag then ties this binding to it.
        this.swipeRefresh.setTag(null);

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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resets the flag so hasPendingBindings reports false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
