/*
 * Holds typed references to a refund list screen: a LinearLayout root that includes the shared top
 * bar and contains an XRecyclerView and two Buttons. The constructor maps five slots with one
 * mapBindings call, attaches the top bar as a child binding, and then calls invalidateAll. A dirty
 * word guarded by synchronized(this) is written by invalidateAll and the top-bar callback, read by
 * hasPendingBindings, and cleared by executeBindings. executeBindings then runs the top bar's
 * bindings.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class RefundListBinding extends ViewDataBinding {

    /**
     * One include, lib_third_top_bar, inside slot 0, with its binding at slot 1. The table size is
     * 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mRecycler goes to slot 2, returned_btn to 3 and refund_btn to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @android.support.annotation.NonNull
    public final Button refundBtn;
    @android.support.annotation.NonNull
    public final XRecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final Button returnedBtn;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 is a top-bar change and 0x2 a full invalidation. The initial -1 is replaced by the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRecycler, 2);
        sViewsWithIds.put(R.id.returned_btn, 3);
        sViewsWithIds.put(R.id.refund_btn, 4);
    }

    public RefundListBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field slot is reserved, local id 0, for the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Registers this binding as the top bar's parent so the top bar is rebound through it.
        setContainedBinding(this.topBar);
        this.recyclerView = (XRecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.mboundView0.setTag(null);
        // refundBtn comes from slot 4 and returnedBtn from slot 3, matching the id table rather
        // than the order of the fields.
        this.refundBtn = (Button) bindings[4];
        this.returnedBtn = (Button) bindings[3];
        // Stores this binding on the root view's tag.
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
        // Unapplied changes in the top bar keep this binding pending.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 0x1 with 0x2, so a rebind is still pending.
            mDirtyFlags = 0x2L;
        }
        // The child is marked dirty too, so the next pass refreshes it.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Every variable id returns true and the value is ignored.
                return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the top bar.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the only observed slot. Returning true asks for a rebind.
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTopBarChange(LibThirdTopBarBinding topBar, int fieldId) {
        switch (fieldId) {
            // A whole-object change (BR._all) sets bit 0x1. Other field ids return false.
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
        synchronized (this) {
            // Read and reset under one lock, so later invalidations survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the top bar's pending bindings inside this pass.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
