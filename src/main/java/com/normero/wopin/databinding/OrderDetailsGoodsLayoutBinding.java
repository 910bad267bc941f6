/*
 * Gives typed access to a top bar and a goods ListView. mapBindings fills a three-slot array: the
 * root in slot 0, the included lib_third_top_bar in slot 1 and the list, found by id, in slot 2.
 * The top bar is the one observed field, so mDirtyFlags holds 0x1 for a change in the bar and 0x2
 * for a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * handle this binding's own state and then pass the call to the bar.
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
import android.widget.ListView;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

/**
 * Binding for order_details_goods_layout: the goods list of an order.
 */
public class OrderDetailsGoodsLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(3);
        // The root's one include fills slot 1, leaving slot 2 for the list view below.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGoodsListView, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final ListView goodsListView;
    /**
     * Stays -1 until invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public OrderDetailsGoodsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the top bar, as field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Registering the bar as a child routes its rebind requests through this binding.
        setContainedBinding(this.topBar);
        this.goodsListView = (ListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the bar's bit 0x1 and marks a full rebind without claiming a bar
            // change.
            mDirtyFlags = 0x2L;
        }
        // The bar's own flags are separate, so it is invalidated here too.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bar makes this binding pending even when its own flags are 0.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar gets the same lifecycle owner as this binding.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LibThirdTopBarBinding topBar, int fieldId) {
        // Only fieldId 0 counts: the flags go from 0 to 0x1 and true is returned. Any other id
        // leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the bar runs, so a change reported during the bar's rebind sets a
            // fresh bit.
            mDirtyFlags = 0;
        }
        // The bar's pending bindings are the only work, since the list has no expressions.
        executeBindingsOn(topBar);
    }
}
