/*
 * Binds a relative layout with two contact entries to typed fields, using no includes, variables
 * or observed fields. mapBindings fills three slots, the root at 0 and the two entries at 1 and 2
 * by id. The dirty flag only marks a full invalidation, which the first binding pass clears.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.normero.wopin.R;

public class ServiceContactBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;
    /**
     * Entry found through R.id.mServiceIMBtn at slot 2.
     */
    @NonNull
    public final LinearLayout serviceImLayout;
    @NonNull
    public final LinearLayout serviceTelLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * 1 means a full invalidation is pending; starts at -1 before invalidateAll runs.
     */
    private long dirtyFlags;

    public ServiceContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root__) {
        // Zero observed local fields.
        super(bindingComponent, root__, 0);
        this.dirtyFlags = -1;
        // Three slots: root plus the two ids in SPARSE_INCLUDES.
        Object[] bindings = mapBindings(bindingComponent, root__, 3, INCLUDES, SPARSE_INCLUDES);
        this.serviceImLayout = (LinearLayout) bindings[2];
        this.serviceTelLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root__);
        invalidateAll();
    }

    static {
        INCLUDES = null;
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.mServiceTelBtn, 1);
        SPARSE_INCLUDES.put(R.id.mServiceIMBtn, 2);
    }

    /**
     * Just clears the flags; nothing is bound to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Depends only on the flags: true after invalidateAll, false after a pass.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports any id as handled and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, since no fields are observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
