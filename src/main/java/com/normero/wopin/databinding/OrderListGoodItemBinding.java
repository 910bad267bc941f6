/*
 * Holds typed references to the thumbnail and name views of a small goods row in an order list.
 * One mapBindings pass fills three slots: the root at 0, the thumbnail at 1 and the name at 2.
 * mDirtyFlags only holds the invalidate-all bit, which invalidateAll sets and executeBindings
 * clears; the binding has no includes, variables or observed fields.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class OrderListGoodItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers come from this table; the count of 3 passed to mapBindings covers these two ids
    // plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.normero.wopin.R.id.thumbnail_iv, 1);
    sViewsWithIds.put(com.normero.wopin.R.id.name_tv, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView name;
  @NonNull
  public final android.widget.ImageView thumbnail;

  public OrderListGoodItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 registers no observed fields, so no field change can ever mark this binding dirty.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag before setRootTag stores this binding on the view.
    this.rootLayout.setTag(null);
    this.name = (android.widget.TextView) bindings[2];
    this.thumbnail = (android.widget.ImageView) bindings[1];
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
        // The single bit 0x1 is all this binding ever tracks.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clears the flags under the lock; after that, hasPendingBindings returns false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
