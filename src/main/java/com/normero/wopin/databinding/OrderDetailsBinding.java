/*
 * Ties the order detail page together: a top bar, a content column holding four included blocks
 * plus the goods container, and the receipt, price and action-button views, all reached as typed
 * fields. The constructor lets mapBindings fill a 28-slot array from two include tables and one id
 * table, then registers each included binding as a child. mDirtyFlags keeps one bit per included
 * binding, 0x1 to 0x10 in local field order, plus 0x20 for a full rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call to all five
 * children in the same order, so a change in any child makes the page pending and rebinding the
 * page rebinds them all.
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

/**
 * Binding for order_details_fragment: the order detail page with status, delivery, address, goods,
 * amounts, receipt and the action buttons.
 */
public class OrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 28 slots, 0 to 27: the root, the inner column in slot 2, the five includes and the 21
        // id-mapped views.
        sIncludes = new IncludedLayouts(28);
        // The root at index 0 includes only the top bar, placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        // The column at slot 2 holds the other four includes in slots 3, 4, 5 and 7, which leaves
        // slot 6 for goodsContainer, mapped by id below. Names, slots and layout ids are paired by
        // position across the three arrays.
        sIncludes.setIncludes(2, new String[]{"order_details_status_layout", "order_details_delivery_layout", "order_details_address_layout", "order_details_amount_layout"}, new int[]{3, 4, 5, 7}, new int[]{R.layout.order_details_status_layout, R.layout.order_details_delivery_layout, R.layout.order_details_address_layout, R.layout.order_details_amount_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slot 6 and to slots 8 through 27, and each must agree with the cast at that
        // slot in the constructor.
        sViewsWithIds.put(R.id.mGoodsContainer, 6);
        sViewsWithIds.put(R.id.mReceiptLayout, 8);
        sViewsWithIds.put(R.id.mReceiptTitleText, 9);
        sViewsWithIds.put(R.id.mDutyInvoiceLayout, 10);
        sViewsWithIds.put(R.id.mDutyInvoiceText, 11);
        sViewsWithIds.put(R.id.mOpeningBankLayout, 12);
        sViewsWithIds.put(R.id.mOpeningBankText, 13);
        sViewsWithIds.put(R.id.mBankAddressLayout, 14);
        sViewsWithIds.put(R.id.mBankAddressText, 15);
        sViewsWithIds.put(R.id.mReceiptPhoneLayout, 16);
        sViewsWithIds.put(R.id.mReceiptPhoneText, 17);
        sViewsWithIds.put(R.id.mReceiptContentText, 18);
        sViewsWithIds.put(R.id.mOrderPriceLayout, 19);
        sViewsWithIds.put(R.id.mOrderPriceText, 20);
        sViewsWithIds.put(R.id.mServiceBtn, 21);
        sViewsWithIds.put(R.id.mCancelBtn, 22);
        sViewsWithIds.put(R.id.mPayBtn, 23);
        sViewsWithIds.put(R.id.mApplyServiceBtn, 24);
        sViewsWithIds.put(R.id.mServiceDetailsBtn, 25);
        sViewsWithIds.put(R.id.mConfirmReceiveBtn, 26);
        sViewsWithIds.put(R.id.mCommentBtn, 27);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding actionbar;
    /**
     * Used only to clear its binding tag in the constructor; callers reach its contents through
     * the included bindings and goodsContainer.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Holds the status block binding, watched as local field 1.
     */
    @Nullable
    public final OrderDetailsStatusLayoutBinding orderInfoLayout;
    @Nullable
    public final OrderDetailsDeliveryLayoutBinding deliveryLayout;
    @Nullable
    public final OrderDetailsAddressLayoutBinding addressLayout;
    @NonNull
    public final LinearLayout goodsContainer;
    /**
     * The amount block, watched as local field 4 under the name priceLayout.
     */
    @Nullable
    public final OrderDetailsAmountLayoutBinding priceLayout;
    @NonNull
    public final LinearLayout receiptLayout;
    @NonNull
    public final TextView receiptTitleText;
    @NonNull
    public final LinearLayout dutyInvoiceLayout;
    @NonNull
    public final TextView dutyInvoiceText;
    @NonNull
    public final LinearLayout openingBankLayout;
    @NonNull
    public final TextView openingBankText;
    @NonNull
    public final LinearLayout bankAddressLayout;
    @NonNull
    public final TextView bankAddressText;
    @NonNull
    public final LinearLayout receiptPhoneLayout;
    @NonNull
    public final TextView receiptPhoneText;
    @NonNull
    public final TextView receiptContentText;
    @NonNull
    public final LinearLayout orderPriceLayout;
    @NonNull
    public final TextView orderPriceText;
    @NonNull
    public final TextView serviceBtn;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView payBtn;
    @NonNull
    public final TextView applyServiceBtn;
    @NonNull
    public final TextView serviceDetailsBtn;
    @NonNull
    public final TextView confirmReceiveBtn;
    @NonNull
    public final TextView commentBtn;
    /**
     * -1 keeps the page pending until the constructor's invalidateAll sets the value to 0x20.
     */
    private long mDirtyFlags = -1;

    public OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed local fields, one per included binding: actionbar 0, orderInfoLayout 1,
        // deliveryLayout 2, addressLayout 3 and priceLayout 4.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionbar = (LibThirdTopBarBinding) bindings[1];
        setContainedBinding(this.actionbar);
        this.mboundView2 = (LinearLayout) bindings[2];
        // The column carried a binding tag for locating its includes, and clearing it after
        // mapping frees that tag.
        this.mboundView2.setTag(null);
        this.orderInfoLayout = (OrderDetailsStatusLayoutBinding) bindings[3];
        // Each included binding is registered as a child right after it is read, so its rebind
        // requests are routed through this page.
        setContainedBinding(this.orderInfoLayout);
        this.deliveryLayout = (OrderDetailsDeliveryLayoutBinding) bindings[4];
        setContainedBinding(this.deliveryLayout);
        this.addressLayout = (OrderDetailsAddressLayoutBinding) bindings[5];
        setContainedBinding(this.addressLayout);
        // goodsContainer is a plain LinearLayout rather than a binding, so no dirty bit covers it.
        this.goodsContainer = (LinearLayout) bindings[6];
        this.priceLayout = (OrderDetailsAmountLayoutBinding) bindings[7];
        setContainedBinding(this.priceLayout);
        this.receiptLayout = (LinearLayout) bindings[8];
        this.receiptTitleText = (TextView) bindings[9];
        this.dutyInvoiceLayout = (LinearLayout) bindings[10];
        this.dutyInvoiceText = (TextView) bindings[11];
        this.openingBankLayout = (LinearLayout) bindings[12];
        this.openingBankText = (TextView) bindings[13];
        this.bankAddressLayout = (LinearLayout) bindings[14];
        this.bankAddressText = (TextView) bindings[15];
        this.receiptPhoneLayout = (LinearLayout) bindings[16];
        this.receiptPhoneText = (TextView) bindings[17];
        this.receiptContentText = (TextView) bindings[18];
        this.orderPriceLayout = (LinearLayout) bindings[19];
        this.orderPriceText = (TextView) bindings[20];
        this.serviceBtn = (TextView) bindings[21];
        this.cancelBtn = (TextView) bindings[22];
        this.payBtn = (TextView) bindings[23];
        this.applyServiceBtn = (TextView) bindings[24];
        this.serviceDetailsBtn = (TextView) bindings[25];
        this.confirmReceiveBtn = (TextView) bindings[26];
        this.commentBtn = (TextView) bindings[27];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 sits one bit above the five child bits; it marks a full rebind without claiming
            // that any single child changed.
            mDirtyFlags = 0x20L;
        }
        // The children keep their own flags, so each one is invalidated in turn, and together with
        // the 0x20 bit the whole tree becomes pending.
        actionbar.invalidateAll();
        orderInfoLayout.invalidateAll();
        deliveryLayout.invalidateAll();
        addressLayout.invalidateAll();
        priceLayout.invalidateAll();
        // One rebind request for the page covers the children, since they run inside this
        // binding's executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the page's own flags first, then each child, and the first pending one ends the
        // search.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        if (orderInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (deliveryLayout.hasPendingBindings()) {
            return true;
        }
        if (addressLayout.hasPendingBindings()) {
            return true;
        }
        if (priceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down to every child, so all of them share the page's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionbar.setLifecycleOwner(lifecycleOwner);
        orderInfoLayout.setLifecycleOwner(lifecycleOwner);
        deliveryLayout.setLifecycleOwner(lifecycleOwner);
        addressLayout.setLifecycleOwner(lifecycleOwner);
        priceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: deliveryLayout reports fieldId 0 as local field 2, so onChangeDeliveryLayout
        // ORs in 0x4. With the flags at 0 they become 0x4 and the page is pending. An id outside 0
        // to 4 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeActionbar((LibThirdTopBarBinding) object, fieldId);
            case 1:
                return onChangeOrderInfoLayout((OrderDetailsStatusLayoutBinding) object, fieldId);
            case 2:
                return onChangeDeliveryLayout((OrderDetailsDeliveryLayoutBinding) object, fieldId);
            case 3:
                return onChangeAddressLayout((OrderDetailsAddressLayoutBinding) object, fieldId);
            case 4:
                return onChangePriceLayout((OrderDetailsAmountLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionbar(LibThirdTopBarBinding actionbar, int fieldId) {
        // Only fieldId 0, a whole-binding change, sets a bit; any other field id leaves the flags
        // alone and returns false. The four handlers below follow the same rule with their own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderInfoLayout(OrderDetailsStatusLayoutBinding orderInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryLayout(OrderDetailsDeliveryLayoutBinding deliveryLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressLayout(OrderDetailsAddressLayoutBinding addressLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceLayout(OrderDetailsAmountLayoutBinding priceLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x10 is the last child bit, and the next one, 0x20, is kept for invalidateAll.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so a change reported
            // meanwhile sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // The page has no expressions of its own, so rebinding it means running each child's
        // pending bindings in the same order used elsewhere.
        executeBindingsOn(actionbar);
        executeBindingsOn(orderInfoLayout);
        executeBindingsOn(deliveryLayout);
        executeBindingsOn(addressLayout);
        executeBindingsOn(priceLayout);
    }
}
