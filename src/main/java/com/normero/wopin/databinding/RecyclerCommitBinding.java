/*
 * Binds a layout holding the top-bar include, a list view and a commit button to typed fields,
 * with no variables or expressions. mapBindings fills four slots: the root at 0, the top-bar
 * binding at 1 from INCLUDES, and the list and button at 2 and 3 from SPARSE_INCLUDES. The top bar
 * is the single observed local field, so its change notifications set bit 1 of dirtyFlags.
 * Invalidation, pending checks, binding passes and the lifecycle owner all pass through to it as
 * well.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class RecyclerCommitBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;
    @NonNull
    public final Button commitButton;
    @NonNull
    public final XRecyclerView recyclerView;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    /**
     * Kept private; callers reach the root view through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-work bits under this object's lock: 1 for a top-bar change and 2 for a full
     * invalidation; -1 at first means everything is dirty.
     */
    private long dirtyFlags;

    public RecyclerCommitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root__) {
        super(bindingComponent, root__, 1);
        this.dirtyFlags = -1;
        // The slot count 4 must exceed the highest slot used, which is 3 for the commit button.
        Object[] bindings = mapBindings(bindingComponent, root__, 4, INCLUDES, SPARSE_INCLUDES);
        this.commitButton = (Button) bindings[3];
        this.recyclerView = (XRecyclerView) bindings[2];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Must follow the topBar assignment so the child's pending work is tied to this binding.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag mapBindings relied on to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root__);
        // Last constructor step because it touches topBar and schedules the first pass.
        invalidateAll();
    }

    static {
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.mRecycler, 2);
        SPARSE_INCLUDES.put(R.id.mCommitBtn, 3);
    }

    /**
     * Only field id 0 dirties this binding. With flags at 2 after construction, a top-bar change
     * makes them 3 until the next pass clears them.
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
     * Clears the flags under the lock, then runs the top bar's pending bindings; this layout has
     * nothing else to bind.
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
     * Overwrites the flags with 2 rather than OR-ing, then invalidates the top bar before
     * requesting one rebind for both.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, then the top bar's pending state outside the lock.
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
     * Any id is reported as handled and nothing is stored.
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
        // Passes the owner on so the included binding observes the same lifecycle.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
