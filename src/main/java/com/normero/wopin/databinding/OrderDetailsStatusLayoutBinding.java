/*
 * Exposes the two parallel status blocks of an order detail screen as typed fields. Each block has
 * a container, an order number title and value, a status and a creation time. A single mapBindings
 * pass over an 11-slot array fills every field, with the root FrameLayout in slot 0. mDirtyFlags
 * only holds the invalidate-all bit, which invalidateAll sets before it requests a rebind and
 * which executeBindings clears. There are no includes and no variables.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class OrderDetailsStatusLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // A null include table tells mapBindings to place views only by the id table below.
    sIncludes = null;
    // The first block's ids take slots 1 to 5 and the second block's take slots 6 to 10, so each
    // 02 field sits five slots after its counterpart, for example sn at 3 and sn02 at 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.normero.wopin.R.id.mStatus01Layout, 1);
    sViewsWithIds.put(com.normero.wopin.R.id.snTitle_tv, 2);
    sViewsWithIds.put(com.normero.wopin.R.id.sn_tv, 3);
    sViewsWithIds.put(com.normero.wopin.R.id.status_tv, 4);
    sViewsWithIds.put(com.normero.wopin.R.id.createTime_tv, 5);
    sViewsWithIds.put(com.normero.wopin.R.id.mStatus02Layout, 6);
    sViewsWithIds.put(com.normero.wopin.R.id.snTitle02TV, 7);
    sViewsWithIds.put(com.normero.wopin.R.id.sn02TV, 8);
    sViewsWithIds.put(com.normero.wopin.R.id.status02TV, 9);
    sViewsWithIds.put(com.normero.wopin.R.id.createTime02TV, 10);
  }
  // views
  @NonNull
  public final android.widget.TextView createTime02;
  @NonNull
  public final android.widget.TextView createTime;
  @NonNull
  public final android.widget.LinearLayout status01Layout;
  @NonNull
  public final android.widget.LinearLayout status02Layout;
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  public final android.widget.TextView sn02;
  @NonNull
  public final android.widget.TextView snTitle02;
  @NonNull
  public final android.widget.TextView snTitle;
  @NonNull
  public final android.widget.TextView sn;
  @NonNull
  public final android.widget.TextView status02;
  @NonNull
  public final android.widget.TextView status;

  public OrderDetailsStatusLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // No observed fields, so the library never calls onFieldChange with a local id for this
    // binding.
    super(bindingComponent, root, 0);
    // The count of 11 is the ten ids plus the root; it must grow with the table or a new slot
    // would fall outside the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.createTime02 = (android.widget.TextView) bindings[10];
    this.createTime = (android.widget.TextView) bindings[5];
    this.status01Layout = (android.widget.LinearLayout) bindings[1];
    this.status02Layout = (android.widget.LinearLayout) bindings[6];
    // The root here is a FrameLayout, unlike the LinearLayout roots of the sibling bindings, so
    // this cast must change if the layout's root tag changes.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sn02 = (android.widget.TextView) bindings[8];
    this.snTitle02 = (android.widget.TextView) bindings[7];
    this.snTitle = (android.widget.TextView) bindings[2];
    this.sn = (android.widget.TextView) bindings[3];
    this.status02 = (android.widget.TextView) bindings[9];
    this.status = (android.widget.TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces the all-ones starting value with the single invalidate-all bit.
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
    // The switch is empty because no fields are registered, so the result is always false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing inside the lock means hasPendingBindings returns false as soon as this pass has
      // started.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
