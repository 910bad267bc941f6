/*
 * Gives typed access to a title text and a list view inside a RelativeLayout root. mapBindings
 * fills three slots from the static table, the root at 0 and the two id-tagged views at 1 and 2,
 * and the constructor casts them into final fields. With no includes and no observed fields,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the single dirty
 * bit 0x1.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.normero.wopin.R;

public class SelectProLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 and 2, the indexes the constructor reads; with the root they make the
        // 3 passed to mapBindings.
        viewsWithIds.put(R.id.pro_title, 1);
        viewsWithIds.put(R.id.prolist, 2);
    }
    @NonNull
    public final android.widget.ListView proList;
    @NonNull
    public final android.widget.TextView proTitleText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public SelectProLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding there.
        this.rootLayout.setTag(null);
        this.proTitleText = (android.widget.TextView) bindings[1];
        this.proList = (android.widget.ListView) bindings[2];
        setRootTag(root);
        // Sets bit 0x1 and schedules the first rebind, which only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
