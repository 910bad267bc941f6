/*
 * Binds the views of one ordered goods row, which has an image, a name, a spec and several price
 * or amount texts, to typed fields. The constructor fills an 8-slot array with one mapBindings
 * pass and casts each slot into the field whose slot it shares, so the field names do not follow
 * the view ids. mDirtyFlags carries only the invalidate-all bit between invalidateAll and
 * executeBindings.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class OrderGoodItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes, so the slots come only from the id table: thumbnailIv at 1 through numberTv at
    // 7.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.normero.wopin.R.id.thumbnailIv, 1);
    sViewsWithIds.put(com.normero.wopin.R.id.nameTv, 2);
    sViewsWithIds.put(com.normero.wopin.R.id.mSpecTv, 3);
    sViewsWithIds.put(com.normero.wopin.R.id.mTopPriceTV, 4);
    sViewsWithIds.put(com.normero.wopin.R.id.mGoodPriceTV, 5);
    sViewsWithIds.put(com.normero.wopin.R.id.mGoodAmountTV, 6);
    sViewsWithIds.put(com.normero.wopin.R.id.numberTv, 7);
  }
  // views
  @NonNull
  public final android.widget.TextView originalPriceText;
  @NonNull
  public final android.widget.TextView nowPriceText;
  @NonNull
  public final android.widget.TextView specText;
  @NonNull
  public final android.widget.TextView altSpecView;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView goodsName;
  @NonNull
  public final android.widget.TextView goodsNum;
  @NonNull
  public final android.widget.ImageView goodsImage;

  public OrderGoodItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 registers no observed fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    // originalPriceText takes slot 6, the view with id mGoodAmountTV, and nowPriceText takes slot
    // 5, mGoodPriceTV.
    this.originalPriceText = (android.widget.TextView) bindings[6];
    this.nowPriceText = (android.widget.TextView) bindings[5];
    this.specText = (android.widget.TextView) bindings[3];
    // altSpecView takes slot 4, the view with id mTopPriceTV, and specText takes slot 3, mSpecTv.
    this.altSpecView = (android.widget.TextView) bindings[4];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.goodsName = (android.widget.TextView) bindings[2];
    // goodsNum takes slot 7, numberTv, and goodsImage takes slot 1, thumbnailIv.
    this.goodsNum = (android.widget.TextView) bindings[7];
    this.goodsImage = (android.widget.ImageView) bindings[1];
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
        // A value of 0x1 is enough to make hasPendingBindings true until executeBindings runs.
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
      // Resets to zero, so hasPendingBindings stays false until the next invalidateAll.
      mDirtyFlags = 0;
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
