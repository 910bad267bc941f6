/*
 * Binds a list screen under a root LinearLayout: an included top bar, a no-data layout and a
 * TRecyclerView. mapBindings fills four slots: root 0, top bar 1, no-data layout 2 and recycler 3.
 * The constructor casts them and links the top bar as a child binding. Invalidation, the lifecycle
 * owner and binding runs pass through to the top bar. Its change reports set dirty bit 0x1, while
 * invalidateAll sets 0x2.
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

public class RecyclerWithTopBarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The include entry on slot 0 says the root contains lib_third_top_bar, and
        // its binding goes into slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"lib_third_top_bar"},
                new int[]{1},
                new int[]{R.layout.lib_third_top_bar});
        // mRecycler goes to slot 3 and becomes the recycler field; noDataLayout goes to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noDataLayout, 2);
        sViewsWithIds.put(R.id.mRecycler, 3);
    }
    // views
    @NonNull
    public final TRecyclerView recycler;
    @Nullable
    public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout noDataLayout;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerWithTopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the top bar binding, reported as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recycler = (TRecyclerView) bindings[3];
        this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
        // Links the child to this binding, so its rebinds run in this binding's pass.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[2];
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
        // Pending work in the top bar counts as pending here too.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass redraws it.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the top bar is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, and returning true asks the base class to schedule a
            // rebind.
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so later changes get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings; this binding sets no view values of its own.
        executeBindingsOn(topBar);
    }

}
