/*
 * Binds the distributor reward search screen: a top-bar include, a reward-item include, and seven
 * id-tagged views such as the year and month labels, the swipe-refresh container, the scroll view,
 * the list and two sum labels. Both includes are registered as contained bindings, and they are
 * invalidated, executed and given the lifecycle owner alongside this binding. Only the top bar is
 * an observed local field, so field changes inside the reward item never set this binding's dirty
 * bits. hasPendingBindings therefore also asks the reward item directly.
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
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class DistributorSearchRewardFragmentBinding extends ViewDataBinding {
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
    private final LinearLayout rootLayout;
    @Nullable
    private final DistributorSearchRewardItemBinding rewardItem;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView performanceSumText;
    @NonNull
    public final TextView rewardSumText;
    @NonNull
    public final TextView yearText;

    static {
        // Ten slots: root 0, top bar 1, reward item 2, and views 3 to 9; the two arrays pair each
        // include name with its slot and layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar", "distributor_search_reward_item"},
                new int[]{1, 2}, new int[]{R.layout.lib_third_top_bar, R.layout.distributor_search_reward_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvYear, 3);
        sViewsWithIds.put(R.id.tvMonth, 4);
        sViewsWithIds.put(R.id.swiperefresh, 5);
        sViewsWithIds.put(R.id.mScrollView, 6);
        sViewsWithIds.put(R.id.mRecycler, 7);
        sViewsWithIds.put(R.id.tvOrderSum, 8);
        sViewsWithIds.put(R.id.tvSaleSum, 9);
    }

    public DistributorSearchRewardFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the top bar; the reward item is mapped but not observed.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        recycler = (XRecyclerView) bindings[7];
        scrollView = (NestedScrollView) bindings[6];
        topBar = (LibThirdTopBarBinding) bindings[1];
        setContainedBinding(topBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        rewardItem = (DistributorSearchRewardItemBinding) bindings[2];
        // Makes this binding the reward item's container, so rebind requests from the include
        // route through this binding.
        setContainedBinding(rewardItem);
        swipeRefresh = (SwipeRefreshLayout) bindings[5];
        monthText = (TextView) bindings[4];
        // Slot 8 is R.id.tvOrderSum and slot 9 is R.id.tvSaleSum, so performanceSumText and
        // rewardSumText hold those views; yearText is tvYear (slot 3) and monthText is tvMonth
        // (slot 4).
        performanceSumText = (TextView) bindings[8];
        rewardSumText = (TextView) bindings[9];
        yearText = (TextView) bindings[3];
        setRootTag(root);
        // Sets mDirtyFlags to 2 and invalidates both includes before the first pass.
        invalidateAll();
    }

    private boolean onTopBarChanged(LibThirdTopBarBinding topBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0 marks a top-bar change, and or-ing preserves a pending invalidate-all
                    // bit.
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
            // Swap under the lock so invalidations made during the pass stay pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(topBar);
        // Each include runs its own pending bindings; this binding has no variables of its own to
        // apply.
        ViewDataBinding.executeBindingsOn(rewardItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks short-circuit in order: own bits, then top bar, then reward item; any one pending
        // is enough.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (rewardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) is invalidate-all and replaces any other bits.
            mDirtyFlags = 2L;
        }
        topBar.invalidateAll();
        // Included bindings keep their own dirty flags, so each is invalidated explicitly.
        rewardItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the top bar; no other field id is registered.
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as this binding.
        rewardItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
