/*
 * Data binding for a layout whose root LinearLayout holds two included layouts and a
 * TRecyclerView. It declares no variables, so its work is finding views and keeping the two child
 * bindings in step. The constructor maps the view tree into four slots, adopts the children as
 * contained bindings and calls invalidateAll, which marks all three and requests a rebind.
 * executeBindings then clears the flags and runs the children's bindings. hasPendingBindings,
 * setLifecycleOwner and invalidateAll each pass through to both children.
 */
package com.normero.lib.thirdutils.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.normero.lib.thirdutils.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * Binding for the withdraw record screen: top bar and totals (both included) over the record list.
 */
public class LibThirdWithdrawRecordFragmentBinding extends ViewDataBinding {

    /**
     * Four slots: 0 is the root, 1 and 2 are the includes, and 3 is the recycler view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit directly under the root (index 0).
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar", "lib_third_withdraw_record_money_layout"}, new int[]{1, 2}, new int[]{R.layout.lib_third_top_bar, R.layout.lib_third_withdraw_record_money_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tRecyclerView, 3);
    }

    @Nullable
    public final LibThirdTopBarBinding mHeadLayout;
    @Nullable
    public final LibThirdWithdrawRecordMoneyLayoutBinding mMoneyLayout;
    @NonNull
    public final TRecyclerView tRecyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Flags 1 and 2 mark the head and money includes as changed, and flag 4 marks a full
     * invalidation. The -1 start is replaced by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public LibThirdWithdrawRecordFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, one for each include, which onFieldChange maps to flags 1 and
        // 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mHeadLayout = (LibThirdTopBarBinding) bindings[1];
        // Links the include to this binding, so a rebind it requests is handed up to this binding.
        setContainedBinding(this.mHeadLayout);
        this.mMoneyLayout = (LibThirdWithdrawRecordMoneyLayoutBinding) bindings[2];
        setContainedBinding(this.mMoneyLayout);
        this.tRecyclerView = (TRecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, before setRootTag
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LibThirdWithdrawRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawRecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.lib_third_withdraw_record_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawRecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawRecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LibThirdWithdrawRecordFragmentBinding>inflate(inflater, R.layout.lib_third_withdraw_record_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawRecordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawRecordFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view fails here
        // instead of with a cast error in the constructor.
        if (!"layout/lib_third_withdraw_record_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibThirdWithdrawRecordFragmentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children rebind, so a change arriving
            // meanwhile sets a flag again and stays pending.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.mHeadLayout);
        executeBindingsOn(this.mMoneyLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.mHeadLayout.invalidateAll();
        this.mMoneyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mHeadLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mMoneyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, since the layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mHeadLayout.setLifecycleOwner(lifecycleOwner);
        this.mMoneyLayout.setLifecycleOwner(lifecycleOwner);
    }

    /** Local field N is include N; a whole-object change (fieldId 0) marks it dirty. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change on include 1 with fieldId 0 ORs in 1L << 1, setting flag 2. Any other
        // fieldId, or a local id of 2 or more, is declined.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
