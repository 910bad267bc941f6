/*
 * Holds typed references to the views of a screen whose root RelativeLayout includes the shared
 * top bar and contains a no-data LinearLayout and a ListView. The constructor resolves all of
 * these views in one mapBindings pass driven by the two static tables, attaches the included top
 * bar as a child binding, and then calls invalidateAll. The only mutable state is one dirty-bit
 * word guarded by synchronized(this). invalidateAll and top-bar change callbacks set bits in it,
 * hasPendingBindings reads it, and executeBindings clears it and then runs the top bar's own
 * bindings.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class BonusListBinding extends ViewDataBinding {

    /**
     * Declares one include, lib_third_top_bar, placed inside the view at slot 0, with its binding
     * stored at slot 1. The size 4 covers slots 0 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots: noData_ll goes to 2 and bonus_lv to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final ListView bonusListView;
    @android.support.annotation.NonNull
    public final LinearLayout noDataLayout;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @android.support.annotation.NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a top-bar change and 0x2 marks a full invalidation. It starts at -1 (all bits
     * set), and the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noData_ll, 2);
        sViewsWithIds.put(R.id.bonus_lv, 3);
    }

    public BonusListBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument reserves one observed field slot, local id 0, which onFieldChange
        // routes to the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bonusListView = (ListView) bindings[3];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding the top bar's parent, so the top bar is rebound from this binding's
        // pass.
        setContainedBinding(this.topBar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root, now that the root is mapped.
        this.mboundView0.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[2];
        // Stores this binding as the root view's tag so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, unapplied changes in the included top bar still count
        // as pending.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a pending 0x1 becomes 0x2, which is still nonzero.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so executeBindingsOn refreshes it on the next pass.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // No variable ids are handled, so every id returns true and the value is dropped.
                return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included top bar observes the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTopBarChange(LibThirdTopBarBinding topBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the top bar (BR._all) sets bit 0x1. Any other field id
            // returns false.
            case com.normero.wopin.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means a bit set by another thread after the
        // snapshot stays set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applies the top bar's pending bindings as part of this pass.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
