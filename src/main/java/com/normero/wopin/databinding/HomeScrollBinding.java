/*
 * Typed view holder for a scrolling layout. A swipe-to-refresh root surrounds a nested scroll view
 * that holds a banner, a frame container, a no-data layout, three linear title layouts and three
 * recycler lists. The constructor fills an 11-slot array through mapBindings, assigns each slot to
 * its field, then marks the binding dirty and requests a rebind. No data is bound, so callers
 * drive these views directly through the public fields.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.view.banner.FixBanner;

public class HomeScrollBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 10 in the order listed. Slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.mNestedScrollView, 1);
        sViewsWithIds.put(R.id.mBanner, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.noDataLayout, 4);
        sViewsWithIds.put(R.id.hotTitle, 5);
        sViewsWithIds.put(R.id.hotList, 6);
        sViewsWithIds.put(R.id.newTitle, 7);
        sViewsWithIds.put(R.id.newList, 8);
        sViewsWithIds.put(R.id.tuiTitle, 9);
        // The field recommendList reads slot 10, which is keyed by this id. Renaming the field
        // does not change the id lookup.
        sViewsWithIds.put(R.id.recomentList, 10);
    }
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final XRecyclerView hotList;
    @NonNull
    public final LinearLayout hotTitle;
    @NonNull
    public final FixBanner banner;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final XRecyclerView newList;
    @NonNull
    public final LinearLayout newTitle;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final XRecyclerView recommendList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout tuiTitle;
    private long mDirtyFlags = -1;

    public HomeScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 11 slots: the root plus ten ids. Each new id needs this count raised to match
        // its slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[3];
        this.hotList = (XRecyclerView) bindings[6];
        this.hotTitle = (LinearLayout) bindings[5];
        this.banner = (FixBanner) bindings[2];
        this.nestedScrollView = (NestedScrollView) bindings[1];
        this.newList = (XRecyclerView) bindings[8];
        this.newTitle = (LinearLayout) bindings[7];
        this.noDataLayout = (LinearLayout) bindings[4];
        this.recommendList = (XRecyclerView) bindings[10];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.swipeRefresh.setTag(null);
        this.tuiTitle = (LinearLayout) bindings[9];
        setRootTag(root);
        // Must follow the field assignments. It sets the dirty bit and requests the first rebind.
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
            // Takes and zeroes the flags atomically. Nothing is bound afterwards.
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
        // The super call passed 0 observed fields, so there is never a change to react to.
        return false;
    }
}
