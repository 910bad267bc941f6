/*
 * Exposes the views of a layout made of a root LinearLayout, an included top bar, an empty-state
 * LinearLayout and a TRecyclerView, all found once in the constructor by mapBindings. The binding
 * has no expressions of its own: its dirty flags mark a whole-top-bar change (0x1) or a full
 * invalidation (0x2). Invalidation, pending checks, lifecycle owner changes and binding passes are
 * each handled here first and then handed to the top bar binding, so the two stay in step.
 */
package com.normero.wopin.databinding;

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

public class FootprintFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final TRecyclerView listView;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    // runtime
    private long mDirtyFlags = -1;

    public FootprintFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes one observed local field, the top bar, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 top bar include, 2 emptyView, 3 listView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listView = (TRecyclerView) bindings[3];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding the top bar's container before invalidateAll reaches the top bar.
        setContainedBinding(this.topBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings locate the root.
        this.mboundView0.setTag(null);
        this.emptyView = (LinearLayout) bindings[2];
        // Lets the binding be looked up again from the root view.
        setRootTag(root);
        // Must follow the field assignments, because invalidateAll calls into topBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full refresh and drops any 0x1 top bar bit still set, since one pass
                // clears both.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        // Requested after the top bar is invalidated, so a single scheduled pass serves both
        // bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are zero, so pending work in either binding
        // makes the result true.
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included top bar the same lifecycle owner as this binding.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(LibThirdTopBarBinding TopBar, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true to request a rebind; any other id returns false.
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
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
        synchronized (this) {
            // The locked copy-and-clear lets a top bar change arriving mid-pass set its bit again
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions are bound here, so the pass only runs the top bar's pending bindings.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        // Four slots, matching the constructor; the root in slot 0 holds the lib_third_top_bar
        // include, bound in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"lib_third_top_bar"},
            new int[] {1},
            new int[] {R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The ids behind the constructor's slots: R.id.noDataLayout fills slot 2 and
        // R.id.mRecycler slot 3.
        sViewsWithIds.put(R.id.noDataLayout, 2);
        sViewsWithIds.put(R.id.mRecycler, 3);
    }
}
