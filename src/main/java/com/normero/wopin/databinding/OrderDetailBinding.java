/*
 * Binds the order detail layout to typed view fields plus a nested top-bar binding, with no bound
 * variables or expressions. The constructor has mapBindings walk the inflated tree once, guided by
 * the static include table and the view-id-to-slot table. It then casts each of the 32 resulting
 * slots to its field. The top bar is the only observed local field, so a change it reports through
 * onFieldChange sets bit 1 of dirtyFlags. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also forward to the top bar.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class OrderDetailBinding extends ViewDataBinding {
    /**
     * Describes the one included layout: inside the layout at slot 0, lib_third_top_bar is
     * inflated into its own binding and stored at slot 1.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps each listed view id to its slot in the array mapBindings returns; besides the root and
     * the include, only views whose ids appear here end up in a field.
     */
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;
    @NonNull
    public final ImageView addressArrowImage;
    @NonNull
    public final RelativeLayout addressLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView agentDiscountButton;
    @NonNull
    public final TextView amountRmbText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView amountTitleText;
    @NonNull
    public final LinearLayout bounsLayout;
    @NonNull
    public final TextView couponChoiceButton;
    @NonNull
    public final LinearLayout couponContainerLayout;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView disAmountText;
    @NonNull
    public final TextView emptyAddressText;
    @NonNull
    public final RelativeLayout fillOrderLayout;
    @NonNull
    public final TextView goodsCountText;
    @NonNull
    public final XRecyclerView orderGoodsList;
    @NonNull
    public final TextView orderItemPriceText;
    @NonNull
    public final LinearLayout operationLayout;
    @NonNull
    public final RelativeLayout receiptContainerLayout;
    @NonNull
    public final TextView receiptText;
    @NonNull
    public final TextView receiptTitleText;
    @NonNull
    public final ImageView receiptBottomLine;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView shippingAmountText;
    @NonNull
    public final LinearLayout serviceTelLayout;
    @NonNull
    public final Button submitOrderButton;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView nameText;
    /**
     * Child binding for the included top bar, created by mapBindings from INCLUDES rather than
     * looked up by id; rebind, pending-check and lifecycle calls below are passed on to it.
     */
    @Nullable
    public final LibThirdTopBarBinding topBar;
    /**
     * Pending-work bits, read and written under this object's lock: 1 means the top bar reported a
     * change and 2 means a full invalidation. The value -1 marks everything dirty until
     * invalidateAll narrows it to 2 at the end of construction.
     */
    private long dirtyFlags;

    public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root__) {
        // The 1 is the number of observed local fields, which is the top bar, handled as local
        // field id 0 in onFieldChange.
        super(bindingComponent, root__, 1);
        this.dirtyFlags = -1;
        // 32 is the slot count: slot 0 for the root, 1 for the include and 2 to 31 from
        // SPARSE_INCLUDES; it must grow whenever a view with a higher slot is added.
        Object[] bindings = mapBindings(bindingComponent, root__, 32, INCLUDES, SPARSE_INCLUDES);
        // Each cast must match the view type declared at that slot in the layout; a mismatch
        // throws ClassCastException during construction.
        this.addressArrowImage = (ImageView) bindings[9];
        this.addressLayout = (RelativeLayout) bindings[4];
        this.addressText = (TextView) bindings[8];
        this.agentDiscountButton = (TextView) bindings[11];
        this.amountRmbText = (TextView) bindings[29];
        this.amountText = (TextView) bindings[30];
        this.amountTitleText = (TextView) bindings[28];
        this.bounsLayout = (LinearLayout) bindings[12];
        this.couponChoiceButton = (TextView) bindings[13];
        this.couponContainerLayout = (LinearLayout) bindings[15];
        this.couponText = (TextView) bindings[14];
        this.disAmountText = (TextView) bindings[21];
        this.emptyAddressText = (TextView) bindings[3];
        this.fillOrderLayout = (RelativeLayout) bindings[2];
        this.goodsCountText = (TextView) bindings[24];
        this.orderGoodsList = (XRecyclerView) bindings[10];
        this.orderItemPriceText = (TextView) bindings[25];
        this.mobileText = (TextView) bindings[7];
        this.nameLayout = (LinearLayout) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.operationLayout = (LinearLayout) bindings[27];
        this.receiptContainerLayout = (RelativeLayout) bindings[16];
        this.receiptText = (TextView) bindings[17];
        this.receiptTitleText = (TextView) bindings[18];
        this.receiptBottomLine = (ImageView) bindings[19];
        this.remarkEdit = (EditText) bindings[23];
        this.remarkText = (TextView) bindings[22];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root view, leaving the tag free
        // for other use.
        this.rootLayout.setTag(null);
        this.shippingAmountText = (TextView) bindings[20];
        this.serviceTelLayout = (LinearLayout) bindings[26];
        this.submitOrderButton = (Button) bindings[31];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Registers the top bar as a child binding so its pending work runs along with this one;
        // it must come after topBar is assigned.
        setContainedBinding(this.topBar);
        // Tags the root view with this binding so the binding can be fetched from the view later.
        setRootTag(root__);
        // Comes last because it dereferences topBar and schedules the first binding pass.
        invalidateAll();
    }

    static {
        INCLUDES = new IncludedLayouts(32);
        // Index 0 is the slot of the layout that holds the include; the three arrays pair the
        // include tag with target slot 1 and its layout resource.
        INCLUDES.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.fill_order_layout_receiver, 2);
        SPARSE_INCLUDES.put(R.id.emptyAddressTV, 3);
        SPARSE_INCLUDES.put(R.id.address_rl, 4);
        SPARSE_INCLUDES.put(R.id.name_ll, 5);
        SPARSE_INCLUDES.put(R.id.name_tv, 6);
        SPARSE_INCLUDES.put(R.id.mobile_tv, 7);
        SPARSE_INCLUDES.put(R.id.address_tv, 8);
        SPARSE_INCLUDES.put(R.id.addressArrow_iv, 9);
        SPARSE_INCLUDES.put(R.id.mOrderGoodListView, 10);
        SPARSE_INCLUDES.put(R.id.mAgentDiscountChoiceBtn, 11);
        SPARSE_INCLUDES.put(R.id.bouns_llll, 12);
        SPARSE_INCLUDES.put(R.id.mCouponChoiceBtn, 13);
        SPARSE_INCLUDES.put(R.id.couponTv, 14);
        SPARSE_INCLUDES.put(R.id.couponContainer_ll, 15);
        SPARSE_INCLUDES.put(R.id.receiptContainer_rl, 16);
        SPARSE_INCLUDES.put(R.id.receipt_tv, 17);
        SPARSE_INCLUDES.put(R.id.receiptTitle_tv, 18);
        SPARSE_INCLUDES.put(R.id.receiptBottomLine, 19);
        SPARSE_INCLUDES.put(R.id.shippingAmountTv, 20);
        SPARSE_INCLUDES.put(R.id.DisAmount_tv, 21);
        SPARSE_INCLUDES.put(R.id.remark_tv, 22);
        SPARSE_INCLUDES.put(R.id.remark_et, 23);
        SPARSE_INCLUDES.put(R.id.goodsCountTv, 24);
        SPARSE_INCLUDES.put(R.id.mOrderItemPrice, 25);
        SPARSE_INCLUDES.put(R.id.mServiceTelBtn, 26);
        SPARSE_INCLUDES.put(R.id.operation_rl, 27);
        SPARSE_INCLUDES.put(R.id.amountTitle_tv, 28);
        SPARSE_INCLUDES.put(R.id.amountRmb_tv, 29);
        SPARSE_INCLUDES.put(R.id.amount_tv, 30);
        SPARSE_INCLUDES.put(R.id.submitOrder_btn, 31);
    }

    /**
     * Reacts only to field id 0, the notification that all of the top bar's properties changed;
     * any other id returns false, so no rebind is requested. For example, flags 0 become 1, and
     * hasPendingBindings then returns true.
     */
    private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Snapshots and clears the flags under the lock so a change arriving mid-pass marks work for
     * the next pass; the only binding work is running the top bar's pending bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.topBar);
    }

    /**
     * Setting exactly 2 drops any pending bit 1, since a full pass covers it; the top bar is
     * invalidated before the rebind is requested so one pass handles both.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's flags are non-zero or the top bar has pending work; the lock is
     * released before the top bar is asked.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and value without storing anything and reports it as handled; there
     * is no variable field here to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Local field 0 is the top bar; any other id returns false, meaning no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Gives the top bar the same owner, so both bindings follow one lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
