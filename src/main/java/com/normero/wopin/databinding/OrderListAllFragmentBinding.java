/*
 * Holds typed references to an order list screen that pairs a sliding tab strip with a ViewPager
 * below an included top bar. mapBindings fills four slots in one pass: the root at 0, the top bar
 * binding at 1, and the tab strip and pager at 2 and 3. Dirty bits in mDirtyFlags are set by
 * invalidateAll (0x2) and by top bar changes (0x1), and executeBindings clears them and then
 * rebinds the top bar. Lifecycle owner, invalidation and pending checks also reach the top bar.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class OrderListAllFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots in total, the same count the constructor hands to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"lib_third_top_bar"},
      new int[] {1},
      new int[] {com.normero.wopin.R.layout.lib_third_top_bar});
    // Only the tab strip and the pager need ids; the root and the include take slots 0 and 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.normero.wopin.R.id.mTabLayout, 2);
    sViewsWithIds.put(com.normero.wopin.R.id.mViewPager, 3);
  }
  // views
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;
  @Nullable
  public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding topBar;
  @NonNull
  public final android.support.v4.view.ViewPager viewPager;
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public OrderListAllFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed field, the top bar at local field id 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[2];
    this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
    // Registers the top bar as a child binding so that its rebind requests reach this binding.
    setContainedBinding(this.topBar);
    this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // A pending rebind inside the top bar makes this binding report pending work too.
    if (topBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    topBar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the top bar the same lifecycle owner, so both bindings follow one lifecycle.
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
  private boolean onTopBarChange(com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding TopBar, int fieldId) {
    switch (fieldId) {
      // Field id 0 marks a change to the whole top bar object and sets bit 0x1; other ids are
      // ignored.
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
    // Brings the included top bar up to date in the same pass.
    executeBindingsOn(topBar);
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
