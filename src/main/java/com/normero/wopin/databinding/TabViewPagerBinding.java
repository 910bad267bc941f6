/*
 * Binds a tabbed screen layout: an included top bar exposed as actionBar, a SlidingTabLayout and a
 * ViewPager, under a root LinearLayout. The constructor fills a 4-slot array and registers
 * actionBar as a child binding, observed as local field 0. Every lifecycle method handles this
 * binding's flags and then forwards to actionBar, so invalidation, pending checks, the lifecycle
 * owner and binding passes cover both.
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

public class TabViewPagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots: 0 is the root, 1 the included bar, 2 the tab layout (id mTabLayout) and 3 the
        // view pager (id mViewPager).
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0
                , new String[]{"lib_third_top_bar"}
                , new int[]{1}
                , new int[]{R.layout.lib_third_top_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mTabLayout, 2);
        viewsWithIds.put(R.id.mViewPager, 3);
    }

    // views
    @NonNull
    public final SlidingTabLayout tabLayout;
    /**
     * Named actionBar here, but it is the same lib_third_top_bar binding that the other bindings
     * in this package call topBar.
     */
    @Nullable
    public final LibThirdTopBarBinding actionBar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public TabViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field: the included bar, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[2];
        this.actionBar = (LibThirdTopBarBinding) bindings[1];
        setContainedBinding(this.actionBar);
        this.viewPager = (ViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate-all bit 0x2; bar changes add bit 0x1, so a bar change right
            // after construction gives 3.
            dirtyFlags = 2;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags, which return early when set.
        if (actionBar.hasPendingBindings()) {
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
        // Keeps the bar on the same lifecycle owner as this binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Handles changes from actionBar: only field id 0 sets bit 0x1 and returns true, and other ids
     * are ignored.
     */
    private boolean onTopBarChanged(LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized (this) {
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
        // Runs actionBar's pending bindings inside this pass.
        executeBindingsOn(actionBar);
    }
}
