/*
 * Gives one order list row typed references to its fourteen id-bearing views, found once when the
 * binding is built. The constructor maps the root's view tree into an array, casts each slot into
 * a field, tags the root with this binding and marks it dirty. After that, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty flag, and
 * executeBindings writes no view property.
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

public class OrderListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers for each view id. Slot 0 is the root, so the ids take 1 to 14, and the casts in
     * the constructor must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_rl, 1);
        sViewsWithIds.put(R.id.mShopNameTV, 2);
        sViewsWithIds.put(R.id.status_tv, 3);
        sViewsWithIds.put(R.id.items_ll, 4);
        sViewsWithIds.put(R.id.mOrderGoodCountTV, 5);
        sViewsWithIds.put(R.id.amount_tv, 6);
        sViewsWithIds.put(R.id.mGiftBtn, 7);
        sViewsWithIds.put(R.id.viewReturnedBtn, 8);
        sViewsWithIds.put(R.id.returned_btn, 9);
        sViewsWithIds.put(R.id.express_btn, 10);
        sViewsWithIds.put(R.id.mCommentBtn, 11);
        sViewsWithIds.put(R.id.rog_btn, 12);
        sViewsWithIds.put(R.id.cancel_btn, 13);
        sViewsWithIds.put(R.id.payment_btn, 14);
    }
    // views
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final Button cancelBtn;
    @NonNull
    public final Button logisticsBtn;
    @NonNull
    public final LinearLayout headerRl;
    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final Button commentBtn;
    @NonNull
    public final Button giftBtn;
    @NonNull
    public final TextView goodsCountTv;
    @NonNull
    public final TextView orderSnTv;
    @NonNull
    public final Button payBtn;
    @NonNull
    public final Button applyServiceBtn;
    @NonNull
    public final Button confirmReceiptBtn;
    @NonNull
    public final TextView orderStatusTv;
    @NonNull
    public final Button serviceDetailsBtn;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1L, so the row counts as pending from construction. The constructor's
     * invalidateAll narrows it to 0x1, and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public OrderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 slots: the root at 0 plus the 14 mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.amountTv = (TextView) bindings[6];
        this.cancelBtn = (Button) bindings[13];
        this.logisticsBtn = (Button) bindings[10];
        this.headerRl = (LinearLayout) bindings[1];
        this.goodsLayout = (LinearLayout) bindings[4];
        this.commentBtn = (Button) bindings[11];
        this.giftBtn = (Button) bindings[7];
        this.goodsCountTv = (TextView) bindings[5];
        // orderSnTv receives the view whose id is mShopNameTV. Other fields also differ from their
        // ids: logisticsBtn holds express_btn, goodsLayout holds items_ll and serviceDetailsBtn
        // holds viewReturnedBtn.
        this.orderSnTv = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payBtn = (Button) bindings[14];
        this.applyServiceBtn = (Button) bindings[9];
        this.confirmReceiptBtn = (Button) bindings[12];
        this.orderStatusTv = (TextView) bindings[3];
        this.serviceDetailsBtn = (Button) bindings[8];
        // Stores this binding as the root's tag, so the data binding library can return it when
        // given only the view.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
