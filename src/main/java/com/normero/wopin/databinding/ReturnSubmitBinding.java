/*
 * Holds typed references to a return-request form: a LinearLayout root that includes the shared
 * top bar, two LinearLayouts, a Spinner, two EditTexts and a Button. Unlike most bindings, the
 * root is exposed as the public field rootLayout. The constructor fills eight slots in one
 * mapBindings pass, registers the top bar as a contained binding, and calls invalidateAll. The
 * methods share one dirty word under synchronized(this). invalidateAll writes it, a top-bar change
 * ORs in a bit, hasPendingBindings reads it and the top bar's state, and executeBindings clears it
 * before running the top bar's bindings.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class ReturnSubmitBinding extends ViewDataBinding {

    /**
     * lib_third_top_bar is included inside slot 0 and its binding is stored at slot 1. The size 8
     * spans slots 0 to 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids fill slots 2 to 7. For example, reason_dp becomes slot 4, the Spinner, and submit_btn
     * becomes slot 7.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final LinearLayout goodsLayout;
    @android.support.annotation.NonNull
    public final EditText moneyEt;
    @android.support.annotation.NonNull
    public final LinearLayout reasonLayout;
    @android.support.annotation.NonNull
    public final Spinner reasonSpinner;
    @android.support.annotation.NonNull
    public final EditText remarkEt;
    @android.support.annotation.NonNull
    public final Button submitBtn;
    /**
     * The root at slot 0, exposed publicly here instead of being kept private.
     */
    @android.support.annotation.NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    /**
     * Bit 0x1 tracks a top-bar change and 0x2 a full invalidation. The initial -1 gives way to 0x2
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goodsLl, 2);
        sViewsWithIds.put(R.id.reason_rl, 3);
        sViewsWithIds.put(R.id.reason_dp, 4);
        sViewsWithIds.put(R.id.money_et, 5);
        sViewsWithIds.put(R.id.remark_et, 6);
        sViewsWithIds.put(R.id.submit_btn, 7);
    }

    public ReturnSubmitBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field slot, local id 0, is kept for the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings relied on, now that the root is mapped.
        this.rootLayout.setTag(null);
        this.goodsLayout = (LinearLayout) bindings[2];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding drive the top bar's rebinds as its parent.
        setContainedBinding(this.topBar);
        this.moneyEt = (EditText) bindings[5];
        this.reasonSpinner = (Spinner) bindings[4];
        // Slot 3 comes from reason_rl and is cast to LinearLayout.
        this.reasonLayout = (LinearLayout) bindings[3];
        this.remarkEt = (EditText) bindings[6];
        this.submitBtn = (Button) bindings[7];
        // Saves this binding as the root view's tag so it can be retrieved from the view.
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
        // A pending top bar also makes this binding pending.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: a pending 0x1 turns into 0x2, still nonzero.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both refresh on the next pass.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Every id returns true and nothing is stored.
                return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the top bar the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the top bar. A true result makes the base class schedule a rebind.
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTopBarChange(LibThirdTopBarBinding topBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1. Any other field id is reported as unhandled.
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
            // Snapshot and reset under the lock, so a concurrent invalidation is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings as part of this pass.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
