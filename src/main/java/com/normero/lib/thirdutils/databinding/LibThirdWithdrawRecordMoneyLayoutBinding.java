/*
 * Data binding for the totals block that finds three TextViews and stores them in fields. With no
 * variables, includes or observed fields, filling in the amounts falls to whoever holds the
 * binding. LibThirdWithdrawRecordFragmentBinding also uses it as an include, invalidating it,
 * running its bindings and asking it for pending work together with its own.
 */
package com.normero.lib.thirdutils.databinding;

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
import android.widget.TextView;
import com.normero.lib.thirdutils.R;

/**
 * Binding for the three totals above the withdraw records: withdrawn, in progress and total income.
 */
public class LibThirdWithdrawRecordMoneyLayoutBinding extends ViewDataBinding {

    /**
     * No nested includes inside this block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 hold the three TextViews in the order registered here; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mConcessionalTV, 1);
        sViewsWithIds.put(R.id.mIndentTV, 2);
        sViewsWithIds.put(R.id.mIntegralTV, 3);
    }

    @NonNull
    public final TextView mConcessionalTV;
    @NonNull
    public final TextView mIndentTV;
    @NonNull
    public final TextView mIntegralTV;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Reset to 1 by invalidateAll and to 0 by executeBindings; the -1 initial value never survives
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public LibThirdWithdrawRecordMoneyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mConcessionalTV = (TextView) bindings[1];
        this.mIndentTV = (TextView) bindings[2];
        this.mIntegralTV = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag left by mapBindings lets setRootTag record this binding on the same
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first, empty rebind; hasPendingBindings reports true until it has run.
        invalidateAll();
    }

    @NonNull
    public static LibThirdWithdrawRecordMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawRecordMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.lib_third_withdraw_record_money_layout, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawRecordMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawRecordMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LibThirdWithdrawRecordMoneyLayoutBinding>inflate(inflater, R.layout.lib_third_withdraw_record_money_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawRecordMoneyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawRecordMoneyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards the cast: a view without this layout's tag throws before the constructor touches
        // it.
        if (!"layout/lib_third_withdraw_record_money_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibThirdWithdrawRecordMoneyLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // When this is an include, the parent's setContainedBinding routes this request to the
        // parent.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran since the last executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as handled without keeping it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever accepted.
        return false;
    }
}
