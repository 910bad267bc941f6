/*
 * Binds a LinearLayout root that holds a TextView for a spec name and a FlowLayout for its values.
 * All three views are exposed publicly, including the root. The constructor maps a three-slot
 * array, clears and retags the root, then schedules a rebind. That rebind only resets the dirty
 * flag, because nothing is bound from data.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.module.view.FlowLayout;

public class SpecValueBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.specName, 1);
        // The name view takes slot 1 and the value layout takes slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.specValueLayout, 2);
    }
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView specName;
    @NonNull
    public final FlowLayout specValueLayout;
    private long mDirtyFlags = -1;

    public SpecValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 3 slots: the root plus two ids. A type mismatch in the layout makes the casts
        // below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.root.setTag(null);
        this.specName = (TextView) bindings[1];
        this.specValueLayout = (FlowLayout) bindings[2];
        // Stores this binding on the root view so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and drops the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock.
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
        // No observed fields are registered, so field changes never request a rebind.
        return false;
    }
}
