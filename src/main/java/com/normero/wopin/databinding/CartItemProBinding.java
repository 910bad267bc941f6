/*
 * Holds direct references to the views of a cart item layout: rows named for full minus, discount,
 * point, free shipping, gift and bonus, each a LinearLayout with a TextView, plus a time row and
 * two single rows that each have their own time row. The constructor asks mapBindings to walk the
 * inflated tree once and fill a 23-slot array, then casts each slot into a public final field, so
 * callers reach these views without findViewById. No variables or observables are bound. The
 * remaining methods only track whether a rebind is pending, and executeBindings just clears that
 * state.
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
import android.widget.TextView;

import com.normero.wopin.R;

/**
 * Binding with no variables and no observed fields (local field count 0 in the super call), so its
 * behaviour is view lookup plus a pending-rebind flag.
 */
public class CartItemProBinding extends ViewDataBinding {
    /**
     * The layout has no include tags, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // start at 1, and the highest slot, 22, fixes the array length of 23 used in the
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cart_item_groupdatail_fullmiuns_lin, 1);
        viewsWithIds.put(R.id.cart_item_groupdatail_fullmiuns_tv, 2);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_discont_lin, 3);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_discont_tv, 4);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_point_line, 5);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_point_tv, 6);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_freeship_lin, 7);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_freeship_tv, 8);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_gift_lin, 9);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_gift_tv, 10);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_bouns_lin, 11);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_bouns_tv, 12);
        // Example: the view with id cart_item_pro_time lands in slot 13, which the constructor
        // casts to timeLayout; slot numbers here and indexes there must stay in step.
        viewsWithIds.put(R.id.cart_item_pro_time, 13);
        viewsWithIds.put(R.id.cart_item_pro_groupdatail_timetv, 14);
        viewsWithIds.put(R.id.cart_item_pro_singledatail_minus_lin, 15);
        viewsWithIds.put(R.id.cart_item_pro_singledatail_minus_tv, 16);
        viewsWithIds.put(R.id.cart_item_pro_singgle_minus_time, 17);
        viewsWithIds.put(R.id.cart_item_pro_singgle_minus_timetv, 18);
        viewsWithIds.put(R.id.cart_item_pro_singledatail_tow_lin, 19);
        viewsWithIds.put(R.id.cart_item_pro_singledatail_tow_tv, 20);
        viewsWithIds.put(R.id.cart_item_pro_singgle_tow_time, 21);
        viewsWithIds.put(R.id.cart_item_pro_singgle_two_timetv, 22);
    }

    // views
    @NonNull
    public final LinearLayout bonusLayout;
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final LinearLayout fullMinusLayout;
    @NonNull
    public final TextView fullMinusText;
    @NonNull
    public final LinearLayout freeShipLayout;
    @NonNull
    public final TextView freeShipText;
    @NonNull
    public final LinearLayout giftLayout;
    @NonNull
    public final TextView giftText;
    @NonNull
    public final LinearLayout pointLayout;
    @NonNull
    public final TextView pointText;

    @NonNull
    public final TextView groupTimeText;

    @NonNull
    public final LinearLayout singleMinusTimeLayout;
    @NonNull
    public final TextView singleMinusTimeText;
    @NonNull
    public final LinearLayout singleTwoTimeLayout;
    @NonNull
    public final TextView singleTwoTimeText;

    @NonNull
    public final LinearLayout singleMinusLayout;
    @NonNull
    public final TextView singleMinusText;
    @NonNull
    public final LinearLayout singleTwoLayout;
    @NonNull
    public final TextView singleTwoText;

    @NonNull
    public final LinearLayout timeLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public CartItemProBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree once, putting each view whose id is in viewsWithIds at its
        // slot; a cast below throws ClassCastException if the layout's view type differs from the
        // field type.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds);
        this.fullMinusLayout = (android.widget.LinearLayout) bindings[1];
        this.fullMinusText = (android.widget.TextView) bindings[2];
        this.bonusLayout = (android.widget.LinearLayout) bindings[11];
        this.bonusText = (android.widget.TextView) bindings[12];
        this.discountLayout = (android.widget.LinearLayout) bindings[3];
        this.discountText = (android.widget.TextView) bindings[4];
        this.freeShipLayout = (android.widget.LinearLayout) bindings[7];
        this.freeShipText = (android.widget.TextView) bindings[8];
        this.giftLayout = (android.widget.LinearLayout) bindings[9];
        this.giftText = (android.widget.TextView) bindings[10];
        this.pointLayout = (android.widget.LinearLayout) bindings[5];
        this.pointText = (android.widget.TextView) bindings[6];

        this.groupTimeText = (android.widget.TextView) bindings[14];

        this.singleMinusTimeLayout = (android.widget.LinearLayout) bindings[17];
        this.singleMinusTimeText = (android.widget.TextView) bindings[18];
        this.singleTwoTimeLayout = (android.widget.LinearLayout) bindings[21];
        this.singleTwoTimeText = (android.widget.TextView) bindings[22];

        this.singleMinusLayout = (android.widget.LinearLayout) bindings[15];
        this.singleMinusText = (android.widget.TextView) bindings[16];
        this.singleTwoLayout = (android.widget.LinearLayout) bindings[19];
        this.singleTwoText = (android.widget.TextView) bindings[20];

        this.timeLayout = (android.widget.LinearLayout) bindings[13];


        // Slot 0 holds the root view itself, here a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag left from mapping; setRootTag then links this binding to the root
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is synchronized because executeBindings reads and clears the same field under
        // the same lock.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a later executeBindings pass rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the all-bits starting value, means a pass is still
            // owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The class has no variable fields, so the value is not kept and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock, so a change flagged after this point
        // schedules a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
