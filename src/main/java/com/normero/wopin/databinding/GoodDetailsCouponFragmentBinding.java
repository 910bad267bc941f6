/*
 * Gives direct access to an XRecyclerView, an empty-state LinearLayout and an included top bar
 * binding under a root LinearLayout, all located once by mapBindings in the constructor. It binds
 * no expressions; its dirty flags record a whole-top-bar change (0x1) or a full invalidation
 * (0x2). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * the top bar, so the two bindings refresh as one.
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
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class GoodDetailsCouponFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView couponList;
    @NonNull
    public final LinearLayout emptyView;
    @Nullable
    public final LibThirdTopBarBinding actionBar;
    // runtime
    private long mDirtyFlags = -1;

    public GoodDetailsCouponFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the top bar, seen by onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 the top bar include, 2 R.id.noDataLayout as emptyView and 3
        // R.id.mRecycler as couponList.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.couponList = (XRecyclerView) bindings[3];
        this.actionBar = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding the container of actionBar, so actionBar's rebind requests go through
        // this binding.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.emptyView = (LinearLayout) bindings[2];
        // Lets the binding be looked up from the root view.
        setRootTag(root);
        // Must come after actionBar is assigned, since invalidateAll calls it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full refresh and drops any pending 0x1 bit, since one pass clears
                // both.
                mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        // Requested after actionBar is invalidated, so one scheduled pass covers both.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero.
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // actionBar observes under the same lifecycle owner as this binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(LibThirdTopBarBinding DataBinding, int fieldId) {
        // fieldId 0 sets bit 0x1 and asks for a rebind; any other id returns false.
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
            // Copy and clear happen under one lock, so a change arriving during the pass sets its
            // bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here, so the pass only runs actionBar's pending bindings.
        executeBindingsOn(actionBar);
    }
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        // Four slots; the root in slot 0 includes lib_third_top_bar, whose binding is stored in
        // slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"lib_third_top_bar"},
            new int[] {1},
            new int[] {R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Same id-to-slot pairs as FootprintFragmentBinding, though here slot 3 is cast to
        // XRecyclerView.
        sViewsWithIds.put(R.id.noDataLayout, 2);
        sViewsWithIds.put(R.id.mRecycler, 3);
    }
}
