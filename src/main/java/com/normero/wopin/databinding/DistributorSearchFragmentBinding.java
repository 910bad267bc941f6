/*
 * Binds the distributor search screen: an included top bar plus three id-tagged layouts, all
 * mapped once in the constructor. A rebind refreshes only the top-bar include. mDirtyFlags carries
 * two bits: 1 for a top-bar field change and 2 for invalidate-all. executeBindings clears both,
 * and hasPendingBindings also asks the top bar whether it has pending work.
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

public class DistributorSearchFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rewardBtn;
    @NonNull
    public final LinearLayout teamBtn;
    @NonNull
    public final LinearLayout achievementBtn;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Five slots: root at 0, the top-bar include at 1, and the three search layouts at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"},
                new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mScoreSearchLayout, 2);
        sViewsWithIds.put(R.id.mMoneySearchLayout, 3);
        sViewsWithIds.put(R.id.mPersonSearchLayout, 4);
    }

    public DistributorSearchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 3 is R.id.mMoneySearchLayout, so rewardBtn holds that view; teamBtn is
        // mPersonSearchLayout (slot 4) and achievementBtn is mScoreSearchLayout (slot 2).
        rewardBtn = (LinearLayout) bindings[3];
        teamBtn = (LinearLayout) bindings[4];
        achievementBtn = (LinearLayout) bindings[2];
        topBar = (LibThirdTopBarBinding) bindings[1];
        // Registers this binding as the top bar's container, so the include's rebind requests go
        // through this binding.
        setContainedBinding(topBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Turns the initial -1 into 2 and schedules the first pass.
        invalidateAll();
    }

    private boolean onTopBarChanged(LibThirdTopBarBinding topBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Or-ing keeps an already pending invalidate-all bit while adding the
                    // field-change bit.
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
            // Read and reset atomically, so work requested after this snapshot is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(topBar);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than or-ing; the pending field-change bit is dropped because
            // invalidate-all covers it.
            mDirtyFlags = 2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only local field 0, the top bar, is observed; any other id returns false and
                // causes no rebind.
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
