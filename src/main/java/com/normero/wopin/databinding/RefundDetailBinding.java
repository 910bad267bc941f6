/*
 * Holds typed references to a refund detail screen: a LinearLayout root that includes the shared
 * top bar and contains eight TextViews. The constructor resolves all ten slots in one mapBindings
 * call, registers the top bar as a contained binding, and calls invalidateAll. One dirty word
 * under synchronized(this) links the methods. invalidateAll writes 0x2, a whole-object top-bar
 * change ORs in 0x1, and hasPendingBindings is true while either bit or the top bar's own state is
 * pending. executeBindings clears the word and then applies the top bar's bindings. No variables
 * are bound.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class RefundDetailBinding extends ViewDataBinding {

    /**
     * lib_third_top_bar is included inside slot 0 and its binding goes to slot 1. The size 10
     * covers slots 0 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight ids fill slots 2 to 9. For example, status_tv goes to 6 and therefore becomes
     * statusTv.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final TextView backWayTv;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @android.support.annotation.NonNull
    public final TextView refundPriceTv;
    @android.support.annotation.NonNull
    public final TextView refuseReasonTv;
    @android.support.annotation.NonNull
    public final TextView refuseTypeTv;
    @android.support.annotation.NonNull
    public final TextView reasonTv;
    @android.support.annotation.NonNull
    public final TextView snTv;
    @android.support.annotation.NonNull
    public final TextView statusTv;
    @android.support.annotation.NonNull
    public final TextView timeTv;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 is a top-bar change and 0x2 a full invalidation. The initial -1 lasts only until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sn_tv, 2);
        sViewsWithIds.put(R.id.mRefuseTypeTV, 3);
        sViewsWithIds.put(R.id.mRefundPriceTV, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.status_tv, 6);
        sViewsWithIds.put(R.id.backWayTv, 7);
        sViewsWithIds.put(R.id.reason_tv, 8);
        sViewsWithIds.put(R.id.mRefuseReasonTV, 9);
    }

    public RefundDetailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Reserves one observed field slot, local id 0, for the top bar.
        super(bindingComponent, root, 1);
        // The length 10 must equal the highest slot in the tables plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backWayTv = (TextView) bindings[7];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding the parent that drives the top bar's rebinds.
        setContainedBinding(this.topBar);
        this.refundPriceTv = (TextView) bindings[4];
        // Slot 9 is mRefuseReasonTV. Slots 3 and 4 below come from mRefuseTypeTV and
        // mRefundPriceTV.
        this.refuseReasonTv = (TextView) bindings[9];
        this.refuseTypeTv = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag on the root now that it has been mapped.
        this.mboundView0.setTag(null);
        this.reasonTv = (TextView) bindings[8];
        this.snTv = (TextView) bindings[2];
        this.statusTv = (TextView) bindings[6];
        this.timeTv = (TextView) bindings[5];
        // Tags the root with this binding for lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: a pending 0x1 is replaced by 0x2, which still reads as pending.
            mDirtyFlags = 0x2L;
        }
        // The child is also invalidated, so the next pass refreshes it.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Any id yields true, and the value is not kept.
                return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included top bar gets the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local id 0 exists. A true result makes the base class schedule a rebind.
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTopBarChange(LibThirdTopBarBinding topBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1. Any other top-bar field id returns false.
            case com.normero.wopin.BR._all: {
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
        // The snapshot and reset share one lock, so a bit set afterward waits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applies the top bar's pending bindings during this pass.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
