/*
 * Binds a layout with the top-bar include, an empty-state layout and a TRecyclerView list to typed
 * fields, with no variables or expressions. mapBindings fills four slots: the root at 0, the
 * top-bar binding at 1, the empty-state layout at 2 and the list at 3. The top bar is the one
 * observed local field: its change notifications set bit 1 of dirtyFlags. Each binding pass,
 * invalidation, pending check and lifecycle-owner change is forwarded to it.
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
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;

public class RecyclerEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;
    /**
     * Empty-state container found through R.id.noDataLayout at slot 2.
     */
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final TRecyclerView recyclerView;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 marks a top-bar change and bit 2 a full invalidation; it starts at -1 so every bit
     * counts as dirty before invalidateAll runs.
     */
    private long dirtyFlags;

    public RecyclerEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root__) {
        // One observed local field, the top bar, numbered 0 in onFieldChange.
        super(bindingComponent, root__, 1);
        this.dirtyFlags = -1;
        // Four slots: root, include, and the two ids listed in SPARSE_INCLUDES.
        Object[] bindings = mapBindings(bindingComponent, root__, 4, INCLUDES, SPARSE_INCLUDES);
        this.recyclerView = (TRecyclerView) bindings[3];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Called only after topBar is assigned, linking the child's rebinds to this binding.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to identify the root view.
        this.rootLayout.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[2];
        setRootTag(root__);
        // Needs topBar already set, since it invalidates the child and requests the first pass.
        invalidateAll();
    }

    static {
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.noDataLayout, 2);
        SPARSE_INCLUDES.put(R.id.mRecycler, 3);
    }

    /**
     * Ignores every field id except 0; for that one it ORs in bit 1 and returns true so a rebind
     * is scheduled.
     */
    private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Flags are swapped to 0 under the lock before work starts, so changes during the pass are not
     * lost; the child's bindings are the only work.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.topBar);
    }

    /**
     * Sets flags to 2, invalidates the top bar, then schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the top bar has any.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and answers true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
