/*
 * Holds direct references to the views of a layout with a swipe-refresh container, a banner image,
 * a web container, a recycler list and an included top bar; ViewDataBinding.mapBindings finds them
 * once in the constructor, using the tables the static block builds. No view has bound
 * expressions, so the dirty flags only record a whole-top-bar change (0x1) or a full invalidation
 * (0x2). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then reach the top bar binding, so the two refresh and report together. By
 * class-initialization rules the static tables exist before any constructor reads them.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class FeaturesFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView goodsListView;
    @NonNull
    public final ImageView bannerImage;
    @Nullable
    public final LibThirdTopBarBinding actionbarLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final LinearLayout webContainer;
    // runtime
    private long mDirtyFlags = -1;

    public FeaturesFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the included top bar, which onFieldChange later
        // receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // Six slots: 0 is the root, 1 the top bar include listed in sIncludes, and 2 to 5 the ids
        // in sViewsWithIds; for example R.id.swiperefresh lands in slot 2 and is read back as
        // swipeRefreshLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.goodsListView = (XRecyclerView) bindings[5];
        this.bannerImage = (ImageView) bindings[3];
        this.actionbarLayout = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding the top bar's container, so the top bar's rebind requests go through
        // this binding.
        setContainedBinding(this.actionbarLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.webContainer = (LinearLayout) bindings[4];
        // Tags the root with this binding so the binding can later be fetched from the view.
        setRootTag(root);
        // Runs after every field is set, because invalidateAll calls into actionbarLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x2 replaces the all-ones start value and drops any pending 0x1
                // bit, since the coming pass covers the top bar anyway.
                mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated before the rebind request, so one scheduled pass refreshes
        // both.
        actionbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the top bar is asked only when they are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbarLayout.hasPendingBindings()) {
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
        // Forwards the owner so the included top bar observes under the same lifecycle as this
        // binding.
        actionbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed field; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(LibThirdTopBarBinding TopBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other field id
        // returns false.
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
            // Copying and clearing in one locked step means a top bar change that arrives during
            // the pass sets its bit again and is picked up next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With nothing bound here, the pass only runs the top bar's pending bindings.
        executeBindingsOn(actionbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        // Sized to the constructor's six slots; the root in slot 0 contains lib_third_top_bar,
        // whose binding goes in slot 1.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"lib_third_top_bar"},
            new int[] {1},
            new int[] {R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot, and ids differ from field names: R.id.mTopBannerIV
        // (slot 3) becomes bannerImage, R.id.webLayout (4) webContainer and R.id.mRecycler (5)
        // goodsListView.
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.mTopBannerIV, 3);
        sViewsWithIds.put(R.id.webLayout, 4);
        sViewsWithIds.put(R.id.mRecycler, 5);
    }
}
