/*
 * Binds the about screen's view tree: one included top-bar layout plus five id-tagged views, all
 * resolved once in the constructor into final fields. mDirtyFlags tracks pending work.
 * invalidateAll and top-bar field changes set bits in it, executeBindings clears them and forwards
 * to the included top-bar binding, and hasPendingBindings reports pending work if either this
 * object or the top bar has any. No variables are bound, so a rebind only refreshes the include.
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

public class AboutFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout feedbackBtn;
    @NonNull
    public final LinearLayout marketBtn;
    @NonNull
    public final LinearLayout shareBtn;
    @Nullable
    public final LibThirdTopBarBinding actionbarLayout;
    @NonNull
    public final LinearLayout checkUpdateBtn;
    @NonNull
    public final TextView versionText;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Seven slots: index 0 is the root, 1 is the included lib_third_top_bar, and 2 to 6 are
        // the id-tagged views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mShareAppBtn, 2);
        sViewsWithIds.put(R.id.mUpdateBtn, 3);
        sViewsWithIds.put(R.id.mVersionTV, 4);
        sViewsWithIds.put(R.id.mFeedbackBtn, 5);
        sViewsWithIds.put(R.id.mGetPraiseBtn, 6);
    }

    public AboutFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; field 0 is the top-bar include that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.feedbackBtn = (LinearLayout) bindings[5];
        // Slot 6 is R.id.mGetPraiseBtn, so marketBtn holds that view; likewise feedbackBtn is
        // mFeedbackBtn (slot 5) and shareBtn is mShareAppBtn (slot 2).
        this.marketBtn = (LinearLayout) bindings[6];
        this.shareBtn = (LinearLayout) bindings[2];
        this.actionbarLayout = (LibThirdTopBarBinding) bindings[1];
        // Makes this binding the container of the top bar, so rebind requests from the include are
        // routed through this binding.
        this.setContainedBinding(this.actionbarLayout);
        this.checkUpdateBtn = (LinearLayout) bindings[3];
        this.versionText = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag left on the root layout after mapping; setRootTag then attaches
        // this binding to root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 (all bits set) with 2 and schedules the first binding pass.
        this.invalidateAll();
    }

    private boolean onTopBarChanged(LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0 (value 1) marks a top-bar field change; returning true tells the base
                    // class a rebind is needed.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so an invalidation that arrives after this point
            // sets fresh bits and stays pending instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.actionbarLayout);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction mDirtyFlags is 2, so this returns true until
            // executeBindings runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.actionbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) is the invalidate-all flag; assignment replaces any existing bits
            // rather than or-ing into them.
            this.mDirtyFlags = 2L;
        }
        this.actionbarLayout.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
            }
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes under the same lifecycle owner as this binding.
        this.actionbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
