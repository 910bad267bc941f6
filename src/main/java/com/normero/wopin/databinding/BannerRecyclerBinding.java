/*
 * Holds typed references to the views of a layout in which a swipe-to-refresh root wraps a nested
 * scroll view containing a banner and a recycler list. The constructor maps the inflated tree
 * once, tags the root with this binding and schedules a rebind. The binding has no variables and
 * no observed fields, so each rebind only clears the dirty flag, and hasPendingBindings reports
 * true until that happens.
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

import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.view.banner.FixBanner;

public class BannerRecyclerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 belongs to the
        // root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNestedScrollView, 1);
        sViewsWithIds.put(R.id.mBanner, 2);
        sViewsWithIds.put(R.id.mRecycler, 3);
    }
    @NonNull
    public final FixBanner banner;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final XRecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    private long mDirtyFlags = -1;

    public BannerRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 4 slots: the root plus three ids. If a view in the layout has a different type
        // from its cast below, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.banner = (FixBanner) bindings[2];
        this.nestedScrollView = (NestedScrollView) bindings[1];
        this.recycler = (XRecyclerView) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, leaving the root's tag free
        // afterwards.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and does not store the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
