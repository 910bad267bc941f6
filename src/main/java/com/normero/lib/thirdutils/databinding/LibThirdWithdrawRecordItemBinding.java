/*
 * Data binding for a withdraw record row that only finds its four TextViews. It declares no
 * variables and observes nothing, so setting text is left to its caller. The constructor maps the
 * row into five slots, clears the root tag and calls invalidateAll. The resulting rebind does
 * nothing beyond clearing the single dirty flag.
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
 * Binding for one withdraw record row: request date, amount, payout date and status.
 */
public class LibThirdWithdrawRecordItemBinding extends ViewDataBinding {

    /**
     * Null because the row layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the array mapBindings returns; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_date, 1);
        sViewsWithIds.put(R.id.record_money, 2);
        sViewsWithIds.put(R.id.record_end_date, 3);
        sViewsWithIds.put(R.id.record_status, 4);
    }

    @NonNull
    public final TextView recordDate;
    @NonNull
    public final TextView recordMoney;
    @NonNull
    public final TextView recordEndDate;
    @NonNull
    public final TextView recordStatus;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * After construction it holds 1 while a rebind is pending and 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public LibThirdWithdrawRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.recordDate = (TextView) bindings[1];
        this.recordMoney = (TextView) bindings[2];
        this.recordEndDate = (TextView) bindings[3];
        this.recordStatus = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LibThirdWithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.lib_third_withdraw_record_item, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LibThirdWithdrawRecordItemBinding>inflate(inflater, R.layout.lib_third_withdraw_record_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view from another layout before any cast in the constructor can
        // fail.
        if (!"layout/lib_third_withdraw_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibThirdWithdrawRecordItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Runs under the same lock as invalidateAll, so the reset can't interleave with a set.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings; with no variables it only resets the flag, so
        // hasPendingBindings turns false once the rebind runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
