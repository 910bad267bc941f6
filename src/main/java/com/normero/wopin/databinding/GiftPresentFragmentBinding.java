/*
 * Maps the views of a gift choice screen into typed fields and keeps an included top bar binding
 * in step with them; the screen has a radio group with two options and a confirm button. One
 * mapBindings pass over the inflated tree fills six slots, which the constructor casts into
 * fields. mDirtyFlags is shared by invalidateAll, which sets bit 0x2, by onTopBarChange, which
 * sets bit 0x1, and by executeBindings, which clears both and then rebinds the top bar. The
 * lifecycle owner, invalidation and the pending check are each passed on to the top bar as well.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class GiftPresentFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 1 gets the binding for the included top bar layout, which is nested in the root at slot
    // 0.
    sIncludes.setIncludes(0, 
      new String[] {"lib_third_top_bar"},
      new int[] {1},
      new int[] {com.normero.wopin.R.layout.lib_third_top_bar});
    // The slots follow the table: mGiftRG at 2, mNeedGiftBtn at 3, mNotGiftBtn at 4 and mCommitBtn
    // at 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.normero.wopin.R.id.mGiftRG, 2);
    sViewsWithIds.put(com.normero.wopin.R.id.mNeedGiftBtn, 3);
    sViewsWithIds.put(com.normero.wopin.R.id.mNotGiftBtn, 4);
    sViewsWithIds.put(com.normero.wopin.R.id.mCommitBtn, 5);
  }
  // views
  @NonNull
  public final android.widget.Button sureButton;
  @NonNull
  public final android.widget.RadioGroup giftRadioGroup;
  @NonNull
  public final android.widget.RadioButton giftYesRadio;
  @NonNull
  public final android.widget.RadioButton giftNoRadio;
  @Nullable
  public final com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding topBar;
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public GiftPresentFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    // sureButton takes slot 5, the view with id mCommitBtn.
    this.sureButton = (android.widget.Button) bindings[5];
    this.giftRadioGroup = (android.widget.RadioGroup) bindings[2];
    // giftYesRadio takes mNeedGiftBtn in slot 3, and giftNoRadio takes mNotGiftBtn in slot 4.
    this.giftYesRadio = (android.widget.RadioButton) bindings[3];
    this.giftNoRadio = (android.widget.RadioButton) bindings[4];
    this.topBar = (com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) bindings[1];
    // Makes the top bar's rebind requests travel up through this binding.
    setContainedBinding(this.topBar);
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
    // Pending work inside the top bar counts as pending here, even when this binding's own flags
    // are zero.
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
    // Invalidating the top bar as well makes a single requestRebind refresh both levels.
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
        // Local field 0 is the only observed field, the top bar that the constructor registered by
        // passing a count of 1 to super.
        return onTopBarChange((com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding) object, fieldId);
    }
    return false;
  }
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
    // The flags are cleared before this call, so a top bar change reported during the pass sets
    // bit 0x1 again and schedules another pass.
    executeBindingsOn(topBar);
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
