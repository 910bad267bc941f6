/*
 * Binds a linear layout holding a shop name, a goods list container and a comment button to typed
 * fields, with no includes, variables or observed fields. mapBindings fills four slots: the root
 * at 0 and the three views at 1 to 3 by id. The dirty flag only records a full invalidation, which
 * the first binding pass clears.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;

public class ShopCommentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;
    @NonNull
    public final Button commentButton;
    /**
     * Container at slot 2 that app code fills with goods rows.
     */
    @NonNull
    public final LinearLayout goodListLayout;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * 1 marks a pending full invalidation; -1 until the constructor calls invalidateAll.
     */
    private long dirtyFlags;

    public ShopCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root__) {
        // No observed local fields, matching the constant false from onFieldChange.
        super(bindingComponent, root__, 0);
        this.dirtyFlags = -1;
        // Four slots; the comment button at slot 3 is the highest.
        Object[] bindings = mapBindings(bindingComponent, root__, 4, INCLUDES, SPARSE_INCLUDES);
        this.commentButton = (Button) bindings[3];
        this.goodListLayout = (LinearLayout) bindings[2];
        this.shopNameText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root__);
        invalidateAll();
    }

    static {
        INCLUDES = null;
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.mShopNameTV, 1);
        SPARSE_INCLUDES.put(R.id.mGoodListLayout, 2);
        SPARSE_INCLUDES.put(R.id.mCommentBtn, 3);
    }

    /**
     * Resets the flags under the lock; there are no view updates to run.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Sets the single full-invalidation bit and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True only between an invalidation and the next binding pass.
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
     * Accepts any id and value, storing nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so no field change leads to a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
