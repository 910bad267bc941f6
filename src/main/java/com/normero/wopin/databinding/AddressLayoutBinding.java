/*
 * Holds typed references to the views of an address list screen and keeps an included top bar
 * binding in step with it. The constructor asks mapBindings to walk the inflated tree once, which
 * fills a six-slot array whose indices come from the two static tables, and then casts each slot
 * into a field. mDirtyFlags is the shared state: invalidateAll sets the full-rebind bit, a change
 * reported by the top bar sets the other bit, and executeBindings clears both before it makes the
 * top bar rebind. hasPendingBindings, invalidateAll and setLifecycleOwner each also forward to the
 * top bar, so parent and child act together.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AddressLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has six slots: 0 is the root, 1 is the included top bar and 2 to 5 are the views
    // listed below; the constructor passes the same count of 6 to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits under the view in slot 0 and its binding lands in slot 1, which is why the
    // id table starts at 2.
    sIncludes.setIncludes(0, 
      new String[] {"lib_third_top_bar"},
      new int[] {1},
      new int[] {com.normero.wopin.R.layout.lib_third_top_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.normero.wopin.R.id.mRecycler, 2);
    sViewsWithIds.put(com.normero.wopin.R.id.noData_ll, 3);
    sViewsWithIds.put(com.normero.wopin.R.id.createAddress_ll, 4);
    sViewsWithIds.put(com.normero.wopin.R.id.createAddress_btn, 5);
  }
  // views
  @NonNull
  public final android.widget.Button createAddressBtn;
  @NonNull
  public final android.widget.FrameLayout createAddressLayout;
  @Nullable
  public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding topBar;
  @NonNull
  public final com.normero.mvp.lib.base.listview.TRecyclerView recycler;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout noDataLayout;

  public AddressLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observed local field, the top bar, which onFieldChange knows as local
    // field id 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.createAddressBtn = (android.widget.Button) bindings[5];
    this.createAddressLayout = (android.widget.FrameLayout) bindings[4];
    this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
    // Links the top bar binding to this one so that its rebind requests are routed through this
    // parent.
    setContainedBinding(this.topBar);
    this.recycler = (com.normero.mvp.lib.base.listview.TRecyclerView) bindings[2];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // mapBindings finds the root by its tag, so the tag is cleared here; setRootTag then stores
    // this binding on the root view.
    this.rootLayout.setTag(null);
    this.noDataLayout = (android.widget.LinearLayout) bindings[3];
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
        // 0x2 is the invalidate-all bit, and 0x1 is kept for top bar changes, so the two states
        // never share a bit.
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
        return onTopBarChange((com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 is the library's id for a change to the whole object. Any other id returns false
   * and leaves the flags unchanged.
   */
  private boolean onTopBarChange(com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding TopBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
    // Runs the top bar's pending bindings right away so that the top bar is up to date whenever
    // this binding's own pass finishes.
    executeBindingsOn(topBar);
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
