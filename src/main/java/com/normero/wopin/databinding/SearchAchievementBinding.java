/*
 * Data binding for the achievement search screen: it maps the year and month labels, the refresh
 * layout, the scroll view and the list, and it holds two included layouts as child bindings.
 * Invalidation, pending checks and lifecycle owners are passed on to both children, and
 * executeBindings runs theirs after it clears its own flags. Own dirty state uses two bits: 0x2
 * means everything is invalid and 0x1 means the observed top bar changed.
 */
package com.normero.wopin.databinding;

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

public class SearchAchievementBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    @NonNull
    public final XRecyclerView recycler;
    @NonNull
    public final NestedScrollView scrollView;
    @Nullable
    public final LibThirdTopBarBinding topBarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private final AchievementItemBinding itemBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView yearText;

    static {
        // Eight slots: the root is 0, the includes are 1 and 2, and the id'd views are 3 to 7. The
        // include entry on index 0 names the two layouts, places them in slots 1 and 2 and gives
        // their layout ids in the same order.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"lib_third_top_bar", "distributor_search_achievement_item"}, new int[]{1, 2}, new int[]{R.layout.lib_third_top_bar, R.layout.distributor_search_achievement_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvYear, 3);
        viewsWithIds.put(R.id.tvMonth, 4);
        viewsWithIds.put(R.id.swiperefresh, 5);
        viewsWithIds.put(R.id.mScrollView, 6);
        viewsWithIds.put(R.id.mRecycler, 7);
    }

    public SearchAchievementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class to keep one observed local field, which is the top bar (local
        // field id 0).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.recycler = (XRecyclerView) bindings[7];
        this.scrollView = (NestedScrollView) bindings[6];
        this.topBarBinding = (LibThirdTopBarBinding) bindings[1];
        // Registers the included top bar binding as a child of this binding.
        this.setContainedBinding(this.topBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 holds the included row layout, bound through AchievementItemBinding.
        this.itemBinding = (AchievementItemBinding) bindings[2];
        this.setContainedBinding(this.itemBinding);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[5];
        this.monthText = (TextView) bindings[4];
        this.yearText = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is bit 0x2, the full-invalidation bit, which stays apart from the top
            // bar bit 0x1.
            this.dirtyFlags = 2;
        }
        this.topBarBinding.invalidateAll();
        this.itemBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending while its own flags are set or while either child still has work
        // to run.
        if (this.topBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so its bindings follow the same lifecycle as the parent.
        this.topBarBinding.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar registered in the constructor, and other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTopBarChanged(LibThirdTopBarBinding TopBarBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole top bar object changed; this ORs in 0x1, so after
            // invalidateAll (0x2) the flags become 0x3.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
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
        // The children run after the own flags are cleared; the flags are not otherwise used here.
        executeBindingsOn(topBarBinding);
        executeBindingsOn(itemBinding);
    }
}
