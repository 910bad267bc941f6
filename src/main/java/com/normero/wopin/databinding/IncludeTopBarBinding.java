/*
 * Binds a layout made of a root LinearLayout that contains an included top bar layout. The
 * constructor fills a 2-slot array: the root becomes contentLayout, and slot 1 becomes the child
 * binding for lib_third_top_bar. Invalidation, pending checks, the lifecycle owner and binding
 * passes are forwarded to the child. A change reported by the child sets bit 0x1 in this binding's
 * flags.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class IncludeTopBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Two slots: the root at 0 and the included bar at 1; no other view needs an id slot, so
        // the id table is null.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0
                , new String[]{"lib_third_top_bar"}
                , new int[]{1}
                , new int[]{R.layout.lib_third_top_bar});
        viewsWithIds = null;
    }

    // views
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final LinearLayout contentLayout;

    private long dirtyFlags = -1;

    public IncludeTopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, id 0, is the included bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
        setContainedBinding(this.topBar);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only the invalidate-all bit 0x2, which also drops any 0x1 bit left by an
            // earlier bar change; the bar is invalidated separately on the next line.
            dirtyFlags = 2;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's flags are checked only when this binding has none set.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of all properties, dirties this binding; any other id returns
     * false.
     */
    private boolean onTopBarChanged(LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Brings the bar's views up to date within the same pass.
        executeBindingsOn(topBar);
    }
}
