/*
 * Holds typed references to a tab strip, a ViewPager and an included top bar binding, and keeps
 * the top bar in step with this one. The constructor has mapBindings fill a 4-slot array: slot 0
 * is the root, slot 1 the top bar from sIncludes, and slots 2 and 3 are the tab layout and pager
 * from sViewsWithIds. mDirtyFlags, read and written under the instance lock, uses 2 for a full
 * invalidation and 1 for a top bar change. invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner also act on topBar.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ViewPagerTabBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot, mTabLayout to 2 and mViewPager to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * 2 marks a full invalidation and 1 a top bar change. It starts at -1L and is used only under
     * the lock.
     */
    private long mDirtyFlags;

    public ViewPagerTabBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the top bar, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 4 slots: root, top bar, tab layout and pager.
        Object[] bindings = mapBindings(bindingComponent, root, 4, ViewPagerTabBinding2.sIncludes, ViewPagerTabBinding2.sViewsWithIds);
        this.tabLayout = (SlidingTabLayout) bindings[2];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Links the top bar as a contained binding so its pending work runs from this binding's
        // pass.
        this.setContainedBinding(this.topBar);
        this.viewPager = (ViewPager) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read to find the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroed under the lock so that changes made during the pass are kept for the next
            // one.
            this.mDirtyFlags = 0;
        }

        // Only the top bar's pending work runs; nothing else is bound here.
        this.executeBindingsOn(this.topBar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Own flags are 0, so a dirty top bar alone still makes this return true.
        return this.topBar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a leftover 1 is dropped because the full pass covers it.
            this.mDirtyFlags = 2;
        }

        // Both bindings are dirty before the single pass is scheduled.
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTopBar((LibThirdTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    private boolean onChangeTopBar(LibThirdTopBarBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs in 1, so flags of 2 become 3. Returning true makes the base class
                    // request a rebind.
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root at index 0 includes lib_third_top_bar into slot 1.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTabLayout, 2);
        sViewsWithIds.put(R.id.mViewPager, 3);
    }
}
