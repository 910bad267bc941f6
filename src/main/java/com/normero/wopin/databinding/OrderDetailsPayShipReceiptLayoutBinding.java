/*
 * Gives typed access to the views of an order detail block that shows payment, promotion and
 * shipping text; the binding has no variables and no includes. The constructor lets mapBindings
 * fill a 13-slot array, with slot 0 for the root and slots 1 to 12 for the ids in the static
 * table, and then casts each slot into its field. mDirtyFlags only ever carries the invalidate-all
 * bit. invalidateAll sets it and requests a rebind, and executeBindings clears it without writing
 * to any view.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class OrderDetailsPayShipReceiptLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no include tags, so mapBindings receives null and only the id table decides the
    // slots.
    sIncludes = null;
    // Each id's value is its array slot. Adding a view means using the next free slot, 13, and
    // raising the count passed to mapBindings, which is 13 today: 12 ids plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.normero.wopin.R.id.pre_ll, 1);
    sViewsWithIds.put(com.normero.wopin.R.id.free_ship, 2);
    sViewsWithIds.put(com.normero.wopin.R.id.full_money, 3);
    sViewsWithIds.put(com.normero.wopin.R.id.proma_goods, 4);
    sViewsWithIds.put(com.normero.wopin.R.id.bouns_pro, 5);
    sViewsWithIds.put(com.normero.wopin.R.id.pro_point, 6);
    sViewsWithIds.put(com.normero.wopin.R.id.payment_tv, 7);
    sViewsWithIds.put(com.normero.wopin.R.id.shipping_rl, 8);
    sViewsWithIds.put(com.normero.wopin.R.id.shippingTitle_tv, 9);
    sViewsWithIds.put(com.normero.wopin.R.id.shippingTv, 10);
    sViewsWithIds.put(com.normero.wopin.R.id.shippingTimeTitle_tv, 11);
    sViewsWithIds.put(com.normero.wopin.R.id.shippingTimeTv, 12);
  }
  // views
  @NonNull
  public final android.widget.TextView bonusPro;
  @NonNull
  public final android.widget.TextView freeShip;
  @NonNull
  public final android.widget.TextView fullMoney;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView paymentTv;
  @NonNull
  public final android.widget.LinearLayout preLayout;
  @NonNull
  public final android.widget.TextView proPoint;
  @NonNull
  public final android.widget.TextView promaGoods;
  @NonNull
  public final android.widget.RelativeLayout shippingLayout;
  @NonNull
  public final android.widget.TextView shippingTimeTitle;
  @NonNull
  public final android.widget.TextView shippingTimeValue;
  @NonNull
  public final android.widget.TextView shippingTitle;
  @NonNull
  public final android.widget.TextView shippingValue;

  public OrderDetailsPayShipReceiptLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means no fields are observed, so onFieldChange never receives an id.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    // Each field takes the slot listed for its id, so bonusPro gets slot 5, the view with id
    // bouns_pro.
    this.bonusPro = (android.widget.TextView) bindings[5];
    this.freeShip = (android.widget.TextView) bindings[2];
    this.fullMoney = (android.widget.TextView) bindings[3];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.paymentTv = (android.widget.TextView) bindings[7];
    this.preLayout = (android.widget.LinearLayout) bindings[1];
    this.proPoint = (android.widget.TextView) bindings[6];
    this.promaGoods = (android.widget.TextView) bindings[4];
    this.shippingLayout = (android.widget.RelativeLayout) bindings[8];
    // The shipping rows pair up by slot: shippingTitle and shippingValue take 9 and 10, and
    // shippingTimeTitle and shippingTimeValue take 11 and 12.
    this.shippingTimeTitle = (android.widget.TextView) bindings[11];
    this.shippingTimeValue = (android.widget.TextView) bindings[12];
    this.shippingTitle = (android.widget.TextView) bindings[9];
    this.shippingValue = (android.widget.TextView) bindings[10];
    setRootTag(root);
    // Starts with bit 0x1 set so that one rebind pass is scheduled for the new binding.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Until invalidateAll runs, the field initializer leaves all 64 bits set, so this check
      // already returns true while the constructor is still working.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because nothing is observed, so every call falls through to false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under one lock, so a flag set by another thread after this
      // point survives into the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
