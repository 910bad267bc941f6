/*
 * Exposes the views of one money record row as typed fields: the type, time, amount and its label,
 * the out and in type blocks, the order number and the remark. The constructor lets mapBindings
 * place the twelve id-mapped views into slots 1 to 12 of a 13-slot array, with the root in slot 0,
 * and casts each slot to its field. The row declares no variables and includes no layouts. Its
 * only state is a one-bit dirty flag that invalidateAll sets and executeBindings clears, and
 * callers work on the fields directly.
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

/**
 * Binding for distributor_pay_list_item: one spending or recharge record.
 */
public class OrderDetailBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot read in the constructor. Moving an id without moving its cast
        // gives either a ClassCastException or the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTypeText, 1);
        sViewsWithIds.put(R.id.mTimeText, 2);
        sViewsWithIds.put(R.id.mMoneyTypeText, 3);
        sViewsWithIds.put(R.id.mMoneyText, 4);
        // Slots 5, 7 and 11 are LinearLayouts, and every other slot after the root is a TextView.
        sViewsWithIds.put(R.id.mOutTypeLayout, 5);
        sViewsWithIds.put(R.id.mOutTypeText, 6);
        sViewsWithIds.put(R.id.mInTypeLayout, 7);
        sViewsWithIds.put(R.id.mInTypeText, 8);
        sViewsWithIds.put(R.id.mOrderNoLabel, 9);
        sViewsWithIds.put(R.id.mOrderNoText, 10);
        sViewsWithIds.put(R.id.mRemarkLayout, 11);
        sViewsWithIds.put(R.id.mRemarkText, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView moneyTypeText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final LinearLayout outTypeLayout;
    @NonNull
    public final TextView outTypeText;
    @NonNull
    public final LinearLayout inTypeLayout;
    @NonNull
    public final TextView inTypeText;
    @NonNull
    public final TextView orderNoLabel;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final LinearLayout remarkLayout;
    @NonNull
    public final TextView remarkText;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1;

    public OrderDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is one more than the highest slot, 12, so every mapped view fits.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding marker left on the root, now that mapping is done.
        this.mboundView0.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.moneyTypeText = (TextView) bindings[3];
        this.moneyText = (TextView) bindings[4];
        this.outTypeLayout = (LinearLayout) bindings[5];
        this.outTypeText = (TextView) bindings[6];
        this.inTypeLayout = (LinearLayout) bindings[7];
        this.inTypeText = (TextView) bindings[8];
        this.orderNoLabel = (TextView) bindings[9];
        this.orderNoText = (TextView) bindings[10];
        this.remarkLayout = (LinearLayout) bindings[11];
        this.remarkText = (TextView) bindings[12];
        // Attaches this binding to the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, because with no observed fields there is nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writes the flags, so a concurrent invalidateAll is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every id returns false and no rebind is scheduled from
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind has no expressions to evaluate; it only resets the flag so hasPendingBindings
        // reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
