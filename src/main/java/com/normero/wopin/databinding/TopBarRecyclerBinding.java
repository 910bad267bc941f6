/*
 * Binds a LinearLayout root that includes a separate top bar layout, a no-data layout and a
 * recycler list, and keeps the included layout's own binding as topBar. This binding is the
 * container of that child binding. invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each forward to topBar, so parent and child rebind and report pending work
 * together. A whole-binding change reported for local field 0 sets this binding's dirty bit.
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

public class TopBarRecyclerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots. setIncludes(0, ...) declares that the root in slot 0 contains the
        // include lib_third_top_bar, whose binding is stored in slot 1 using the listed layout
        // resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"lib_third_top_bar"},
                new int[] {1},
                new int[] {R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The plain views take slots 2 and 3, after the include's slot 1.
        sViewsWithIds.put(R.id.noDataLayout, 2);
        sViewsWithIds.put(R.id.mRecycler, 3);
    }
    @NonNull
    public final TRecyclerView recycler;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout noDataLayout;
    private long mDirtyFlags = -1;

    public TopBarRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, whose id 0 is handled by onFieldChange below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recycler = (TRecyclerView) bindings[3];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding the container of topBar, so a rebind requested by the child is routed
        // through this binding.
        setContainedBinding(this.topBar);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    private boolean onTopBarChanged(LibThirdTopBarBinding topBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, which is a different bit from the 0x2 that invalidateAll sets.
                    // Either bit makes hasPendingBindings return true.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change matters, so it requests a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this binding.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, which stands for topBar, is handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs topBar's pending bindings in the same pass, after this binding's flags are cleared.
        executeBindingsOn(topBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a single rebind of this binding refreshes both.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: if this binding's flags are 0 but topBar was invalidated, the method still
        // returns true.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
