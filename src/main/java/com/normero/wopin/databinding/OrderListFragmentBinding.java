/*
 * Maps an order list screen, with a top bar include, a list and a no-data block with a hint text,
 * into typed fields. The constructor fills a five-slot array with a single mapBindings pass and
 * casts each slot. mDirtyFlags is shared: invalidateAll sets 0x2, a whole-object change of the top
 * bar sets 0x1, and executeBindings clears both and then rebinds the top bar. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the top bar.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class OrderListFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: the root at 0, the top bar at 1 and the three id'd views at 2 to 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"lib_third_top_bar"},
      new int[] {1},
      new int[] {com.normero.wopin.R.layout.lib_third_top_bar});
    // The indices here decide which field gets which view in the constructor. noData_tv at 2
    // becomes emptyView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.normero.wopin.R.id.noData_tv, 2);
    sViewsWithIds.put(com.normero.wopin.R.id.nodata_hint, 3);
    sViewsWithIds.put(com.normero.wopin.R.id.mRecycler, 4);
  }
  // views
  @Nullable
  public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding topBar;
  @NonNull
  public final com.normero.mvp.lib.base.listview.TRecyclerView listView;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout emptyView;
  @NonNull
  public final android.widget.TextView noDataHint;

  public OrderListFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 registers the top bar as the single observed field, local id 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
    setContainedBinding(this.topBar);
    // listView takes slot 4, the view with id mRecycler.
    this.listView = (com.normero.mvp.lib.base.listview.TRecyclerView) bindings[4];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyView = (android.widget.LinearLayout) bindings[2];
    // noDataHint takes slot 3, the view with id nodata_hint.
    this.noDataHint = (android.widget.TextView) bindings[3];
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
    if (topBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets 0x2 to mark everything as stale; 0x1 stays free for top bar changes.
        mDirtyFlags = 0x2L;
    }
    topBar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the top bar, so its object is cast to the top bar binding type.
        return onTopBarChange((com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onTopBarChange(com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding TopBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Setting 0x1 makes hasPendingBindings report true until the next executeBindings.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The top bar rebinds after this binding's flags are cleared.
    executeBindingsOn(topBar);
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
