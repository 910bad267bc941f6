/*
 * Binds the distributor team search screen: a top-bar include, a team-item include, and id-tagged
 * views for the swipe-refresh container, the scroll view and the list. The constructor maps
 * everything once and registers both includes as contained bindings. Invalidation, execution,
 * pending checks and lifecycle ownership then cascade from this binding to both includes. Only the
 * top bar is observed as a local field, so team-item changes are found by asking that include
 * directly.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class DistributorSearchTeamFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final XRecyclerView recycler;
    @NonNull
    public final NestedScrollView scrollView;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    private long mDirtyFlags = -1;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final DistributorSearchTeamItemBinding includedTeamItem;

    static {
        // Six slots: root 0, top bar 1, team item 2, then the swipe-refresh container, scroll view
        // and list at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar", "distributor_search_team_item"},
                new int[]{1, 2}, new int[]{R.layout.lib_third_top_bar, R.layout.distributor_search_team_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 3);
        sViewsWithIds.put(R.id.mScrollView, 4);
        sViewsWithIds.put(R.id.mRecycler, 5);
    }

    public DistributorSearchTeamFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Array size 6 must match the slot count declared in sIncludes.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        recycler = (XRecyclerView) bindings[5];
        scrollView = (NestedScrollView) bindings[4];
        topBar = (LibThirdTopBarBinding) bindings[1];
        setContainedBinding(topBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        includedTeamItem = (DistributorSearchTeamItemBinding) bindings[2];
        // Makes this binding the team item's container, so rebind requests from the include route
        // through this binding.
        setContainedBinding(includedTeamItem);
        // Slot 3 is R.id.swiperefresh; scrollView is mScrollView (slot 4) and recycler is
        // mRecycler (slot 5).
        swipeRefresh = (SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        // Sets mDirtyFlags from -1 to 2, invalidates both includes and schedules the first pass.
        invalidateAll();
    }

    private boolean onTopBarChanged(LibThirdTopBarBinding topBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0 flags a top-bar change; or-ing keeps any pending invalidate-all bit.
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swap under the lock so later invalidations survive this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(topBar);
        // Only the includes have bindings to run; this layout binds no variables itself.
        ViewDataBinding.executeBindingsOn(includedTeamItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        // The team item is not an observed local field, so its own pending state must be polled
        // here.
        if (includedTeamItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit and overwrites any field-change bit.
            mDirtyFlags = 2L;
        }
        topBar.invalidateAll();
        // Each include tracks its own flags and must be invalidated separately.
        includedTeamItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the top bar; any other id yields false.
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        // Both includes observe under the same owner as this binding.
        includedTeamItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
