/*
 * Binds a list screen layout: an included top bar, a LinearLayout with id noDataLayout and an
 * XRecyclerView, under a root LinearLayout. The constructor fills a 4-slot array and registers the
 * bar as a child binding, whose changes are observed as local field 0. Each lifecycle method does
 * its own step first and then forwards to the bar, so one call on this binding keeps both in step.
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
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class RecyclerListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the included bar, and 2 and 3 the two ids below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0
                , new String[]{"lib_third_top_bar"}
                , new int[]{1}
                , new int[]{R.layout.lib_third_top_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.noDataLayout, 2);
        // The XRecyclerView has id mRecycler and is exposed as recyclerView from slot 3.
        viewsWithIds.put(R.id.mRecycler, 3);
    }

    // views
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public RecyclerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included bar, at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.recyclerView = (XRecyclerView) bindings[3];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Attaches the bar's binding to this binding as a contained child.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit; after construction the flags read 2 until the first
            // pass clears them.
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
        // Returns true if either this binding or the bar still owes a pass.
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
        // Forwarded so the bar observes with the same owner as the screen.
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
    private boolean onTopBarChanged(LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized (this) {
                    // Example: the flags are 0 after a pass; a full bar change then sets them to
                    // 1, so hasPendingBindings returns true until the next pass.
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
        // The bar's bindings run after this binding's flags are cleared, within the same pass.
        executeBindingsOn(topBar);
    }
}
