/*
 * Holds typed references to the views of the cart screen and keeps the included top bar binding in
 * step with this one. The constructor has mapBindings fill a 17-slot array, then casts each slot
 * into a field. Slot 1 is the top bar, found through sIncludes, and slots 2 to 16 are found
 * through sViewsWithIds. Pending work lives in mDirtyFlags under the instance lock, where value 2
 * marks a full invalidation and value 1 a top bar change. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each pass their call on to topBar as well.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class CartFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final XRecyclerView bigListView;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final LinearLayout amountLayout;
    @NonNull
    public final TextView deleteBtn;
    @NonNull
    public final XRecyclerView hotRecycler;
    @NonNull
    public final LinearLayout notLoginLayout;
    @NonNull
    public final TextView payBtn;
    @NonNull
    public final NestedScrollView parentLayout;
    @NonNull
    public final Button toCollectBtn;
    @NonNull
    public final LinearLayout moreGoodsLayout;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final LinearLayout operationLayout;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Button toIndexBtn;
    /**
     * Bit set of pending work: 1 means the top bar changed and 2 means the whole binding was
     * invalidated. It starts at -1L (all bits set) and is read or written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    public CartFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0 is the top bar, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 17 slots: 0 is the root, 1 the included top bar, and 2 to 16 the views listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, CartFragmentBinding.sIncludes, CartFragmentBinding.sViewsWithIds);
        this.amountText = (TextView) bindings[14];
        this.bigListView = (com.normero.mvp.lib.base.listview.XRecyclerView) bindings[8];
        this.amountLayout = (LinearLayout) bindings[13];
        this.deleteBtn = (TextView) bindings[16];
        this.hotRecycler = (com.normero.mvp.lib.base.listview.XRecyclerView) bindings[10];
        this.notLoginLayout = (LinearLayout) bindings[4];
        this.payBtn = (TextView) bindings[15];
        this.parentLayout = (NestedScrollView) bindings[3];
        this.toCollectBtn = (Button) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings reads to find the view.
        this.mboundView0.setTag(null);
        this.moreGoodsLayout = (LinearLayout) bindings[9];
        this.noDataLayout = (LinearLayout) bindings[5];
        this.operationLayout = (LinearLayout) bindings[11];
        this.selectCheckBox = (CheckBox) bindings[12];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.toIndexBtn = (Button) bindings[7];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding the container of the top bar, so the top bar's pending work runs from
        // executeBindings here.
        this.setContainedBinding(this.topBar);
        // Tags the root with this binding so the binding can later be looked up from the view.
        this.setRootTag(root);
        // Replaces the -1L start value with 2 and schedules the first pass.
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under the lock means a change that lands during the pass sets
            // new bits for the next pass instead of being lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Nothing else is bound at this level, so the pass only runs the top bar's pending work.
        this.executeBindingsOn(this.topBar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Own flags are clear here, so the top bar decides; flags of 0 with a dirty top bar still
        // return true.
        return this.topBar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: a bit 1 left by an earlier top bar change is dropped, because the
            // full pass covers it.
            this.mDirtyFlags = 2;
        }

        // The top bar is marked dirty before requestRebind, so a single scheduled pass finds both
        // dirty.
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
        // The included layout then observes with the same lifecycle as this one.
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
                    // ORs in 1; after invalidateAll set 2 this gives 3. Returning true makes the
                    // base class request a rebind.
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    static {
        // Sized to the 17 binding slots, although only index 0 holds an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Index 0, the root, includes lib_third_top_bar, and that layout's binding goes in slot 1.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.mPrentLayout, 3);
        sViewsWithIds.put(R.id.mNotLoginLayout, 4);
        sViewsWithIds.put(R.id.nodata_frag, 5);
        sViewsWithIds.put(R.id.mToCollectBtn, 6);
        sViewsWithIds.put(R.id.toIndexBtn, 7);
        sViewsWithIds.put(R.id.biglistview, 8);
        sViewsWithIds.put(R.id.moreGoodsLl, 9);
        sViewsWithIds.put(R.id.mHotRecycler, 10);
        sViewsWithIds.put(R.id.operationRl, 11);
        sViewsWithIds.put(R.id.select_cb, 12);
        sViewsWithIds.put(R.id.mAmountLayout, 13);
        sViewsWithIds.put(R.id.amountTv, 14);
        sViewsWithIds.put(R.id.mPayBtn, 15);
        sViewsWithIds.put(R.id.mDeleteBtn, 16);
    }
}
