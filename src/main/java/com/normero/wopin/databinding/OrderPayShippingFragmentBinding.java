/*
 * Binds a fragment layout whose RelativeLayout root holds an inner LinearLayout with the shared
 * top bar included inside it, plus a button, a radio group and a layout found by id. Construction
 * maps the tree, registers the bar's binding as contained and marks both bindings dirty.
 * Invalidate, lifecycle and execute calls pass through to the bar, and a whole-object change on
 * the bar sets a dirty bit so the bar rebinds on the next pass.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class OrderPayShippingFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits in slot 1, the inner LinearLayout, rather than in the root. The bar's
        // binding goes into slot 2, so the id-bearing views start at 3.
        sIncludes.setIncludes(1, new String[] {"lib_third_top_bar"}, new int[] {2}, new int[] { R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ship_pre, 3);
        sViewsWithIds.put(R.id.shippingTime_rg, 4);
        sViewsWithIds.put(R.id.ok_btn, 5);
    }
    // views
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final Button sureButton;
    @NonNull
    public final RadioGroup timeRadioGroup;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout shipPreLayout;

    @NonNull
    private final LinearLayout innerLayout;
    private long dirtyFlags = -1L;

    public OrderPayShippingFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 6 slots: root 0, inner layout 1, top bar 2 and the three ids at 3 to 5. The inner layout
        // is not in sViewsWithIds and is located by its tag instead.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.topBar = (LibThirdTopBarBinding) bindings[2];
        setContainedBinding(this.topBar);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.sureButton = (Button) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shipPreLayout = (LinearLayout) bindings[3];
        this.timeRadioGroup = (RadioGroup) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
        // Only fieldId 0, the id for a change of the whole object, sets bit 0x1 and returns true,
        // which tells the base class to schedule a rebind; any other field id is ignored. Example:
        // flags of 0x0 become 0x1, so hasPendingBindings turns true.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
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
        // Runs the bar's pending bindings as part of this pass, so the parent and the bar update
        // in the same step.
        executeBindingsOn(topBar);
    }
}
