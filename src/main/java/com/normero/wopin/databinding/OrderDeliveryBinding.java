/*
 * Holds typed references to the views of the delivery tracking page so calling code can reach them
 * as fields. The constructor walks the inflated tree once through mapBindings. That call places
 * each view into a six-slot array, using the include table and the id table built in the static
 * block, and the constructor then casts each slot into a field. The page declares no variables, so
 * its only state is mDirtyFlags, shared with the included top bar. A change in the bar sets a bit
 * here, and executeBindings clears the bits and passes the rebind on to the bar.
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
import android.widget.TextView;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

/**
 * Binding for order_delivery_fragment: carrier, waybill number and the tracking steps.
 */
public class OrderDeliveryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the six binding slots, 0 through 5, that mapBindings fills.
        sIncludes = new IncludedLayouts(6);
        // Index 0 is the root LinearLayout, and its one include, lib_third_top_bar, lands in slot
        // 1 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Plain views found by id take slots 2 to 5. Each slot number must match the cast at that
        // index in the constructor, or the wrong view or a ClassCastException results.
        sViewsWithIds.put(R.id.mCarrierText, 2);
        sViewsWithIds.put(R.id.mShipNoText, 3);
        sViewsWithIds.put(R.id.mEmptyView, 4);
        sViewsWithIds.put(R.id.mExpressList, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding actionbar;
    @NonNull
    public final TextView carrierText;
    @NonNull
    public final TextView shipNoText;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final XRecyclerView expressList;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public OrderDeliveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: the included top bar, watched as local
        // field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the binding marker mapBindings used while walking the
        // tree.
        this.mboundView0.setTag(null);
        this.actionbar = (LibThirdTopBarBinding) bindings[1];
        // Registers the top bar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.actionbar);
        this.carrierText = (TextView) bindings[2];
        this.shipNoText = (TextView) bindings[3];
        this.emptyView = (TextView) bindings[4];
        this.expressList = (XRecyclerView) bindings[5];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 tracks a top-bar change and 0x2 marks a full rebind, so setting 0x2 alone
            // does not claim that the bar changed.
            mDirtyFlags = 0x2L;
        }
        // The included bar keeps its own flags, so it must be invalidated separately.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bar makes this binding pending even when its own flags are zero.
        if (actionbar.hasPendingBindings()) {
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
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar; any other id is not observed and reports no
                // change.
                return onChangeActionbar((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionbar(LibThirdTopBarBinding actionbar, int fieldId) {
        // Only fieldId 0, a whole-bar change, counts: the flags go from 0 to 0x1 and true is
        // returned so a rebind follows. Any other id returns false.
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
            // The flags are cleared under the lock before work starts, so a change reported during
            // the rebind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // The page binds no expressions of its own, so the only work is running the top bar's
        // pending bindings.
        executeBindingsOn(actionbar);
    }
}
