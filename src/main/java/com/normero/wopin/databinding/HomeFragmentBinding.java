/*
 * Maps a layout into typed final fields. Its swipe-to-refresh root holds a banner, a linear layout
 * for topics and a recycler list. Construction maps the tree once, tags the root with this binding
 * and requests one rebind. With no variables or observed fields, each rebind only resets the dirty
 * flag.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.view.banner.FixBanner;

public class HomeFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3 in the mapBindings array, and slot 0 holds the root.
        sViewsWithIds.put(R.id.mBanner, 1);
        sViewsWithIds.put(R.id.mTopicLayout, 2);
        sViewsWithIds.put(R.id.mTagGoodListView, 3);
    }
    @NonNull
    public final FixBanner banner;
    @NonNull
    public final XRecyclerView tagGoodList;
    @NonNull
    public final LinearLayout topicLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    private long mDirtyFlags = -1;

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root in slot 0 plus the three views with ids. The casts below
        // throw ClassCastException if a view type in the layout differs.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.banner = (FixBanner) bindings[1];
        this.tagGoodList = (XRecyclerView) bindings[3];
        this.topicLayout = (LinearLayout) bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // Clears the root tag that mapBindings used to locate the root.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Sets the dirty bit to 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock shared with invalidateAll and
            // hasPendingBindings.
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
                // Any nonzero value counts as pending: -1 before the constructor's invalidateAll,
                // and 0x1 after it.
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
