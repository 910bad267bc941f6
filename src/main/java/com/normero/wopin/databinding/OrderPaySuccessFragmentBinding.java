/*
 * Binds a small fragment layout made of the shared top bar and one TextView with id mDownTimeTV.
 * The bar's binding is held here, and dirty checks, invalidation, the lifecycle owner and executed
 * bindings all pass through to it.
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
import com.normero.wopin.R;

public class OrderPaySuccessFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] { R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mDownTimeTV, 2);
    }
    // views
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final TextView countdownText;

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderPaySuccessFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 3 slots: root 0, top bar 1 and the TextView 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Registering the bar as contained links it to this binding, so the bar's rebind requests
        // go through this one.
        setContainedBinding(this.topBar);
        this.countdownText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // The bar gets the same lifecycle owner, so anything it observes follows that owner too.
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
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: after the constructor the flags are 0x2. A whole-object change on
                    // the bar ORs in 0x1, giving 0x3, and executeBindings later copies 0x3 and
                    // resets the field to 0.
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
            // localFieldId 0 is the only observed field, the bar; any other id returns false.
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
        executeBindingsOn(topBar);
    }
}
