/*
 * Holds typed references to the views of a cart group row: a header of text labels (discount, full
 * minus, point, free shipping, gift, bonus, content) and a container for child rows. The
 * constructor has mapBindings fill a 10-slot array, with the root in slot 0 and the ids of
 * sViewsWithIds in slots 1 to 9, then casts each slot. Nothing is observed and no variables are
 * kept, so mDirtyFlags only marks that a pass is pending.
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

public class CartProGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout proGroupLayout;
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView freeShipText;
    @NonNull
    public final TextView fullMinusText;
    @NonNull
    public final TextView giftText;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final LinearLayout childViewLayout;
    /**
     * The root view in slot 0, reachable by callers through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * 1 means a pass is pending. It starts at -1L and changes only under the instance lock.
     */
    private long mDirtyFlags;

    public CartProGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 10 slots. The slot each cast reads must match the id's slot in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 10, CartProGroupBinding.sIncludes, CartProGroupBinding.sViewsWithIds);
        this.proGroupLayout = (LinearLayout) bindings[1];
        this.bonusText = (TextView) bindings[7];
        this.contentText = (TextView) bindings[8];
        this.discountText = (TextView) bindings[2];
        this.freeShipText = (TextView) bindings[5];
        this.fullMinusText = (TextView) bindings[3];
        this.giftText = (TextView) bindings[6];
        this.pointText = (TextView) bindings[4];
        this.childViewLayout = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and schedules a pass.
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock; no view is updated from it here.
            this.mDirtyFlags = 0;
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled pass has run.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // With no observed fields, every notice returns false.
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    static {
        // For example, cart_pro_childviewlay maps to slot 9, which the constructor casts to
        // childViewLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_item_pro_group, 1);
        sViewsWithIds.put(R.id.cart_item_pro_group_discount, 2);
        sViewsWithIds.put(R.id.cart_item_pro_group_full_minus, 3);
        sViewsWithIds.put(R.id.cart_item_pro_group_point, 4);
        sViewsWithIds.put(R.id.cart_item_pro_group_freeship, 5);
        sViewsWithIds.put(R.id.cart_item_pro_group_gift, 6);
        sViewsWithIds.put(R.id.cart_item_pro_group_bonus, 7);
        sViewsWithIds.put(R.id.cart_item_pro_group_content, 8);
        sViewsWithIds.put(R.id.cart_pro_childviewlay, 9);
    }
}
