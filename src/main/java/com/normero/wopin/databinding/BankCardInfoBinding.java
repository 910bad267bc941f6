/*
 * Data binding class for a form with an included top bar and profile, ID card and bank fields. The
 * included LibThirdTopBarBinding is tracked as local observable field 0, so invalidation, pending
 * checks, the lifecycle owner and rebinds are all forwarded to it. Its own dirty bits are 0x1 for
 * a top bar change and 0x2 for a full invalidate.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

/**
 * Binding for distributor_mine_edit_fragment: the distributor profile and bank card form.
 */
public class BankCardInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(9);
        // The include sits under root slot 0 and fills slot 1 with the top bar's binding rather
        // than a view.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNameText, 2);
        sViewsWithIds.put(R.id.mMobileText, 3);
        sViewsWithIds.put(R.id.mIdCard1Image, 4);
        sViewsWithIds.put(R.id.mIdCard2Image, 5);
        sViewsWithIds.put(R.id.mCardNameText, 6);
        sViewsWithIds.put(R.id.mCardNoButton, 7);
        sViewsWithIds.put(R.id.mBankNameText, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding topBarBinding;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final ImageView idCard1Image;
    @NonNull
    public final ImageView idCard2Image;
    @NonNull
    public final TextView cardNameText;
    @NonNull
    public final TextView cardNoButton;
    @NonNull
    public final EditText bankNameText;
    private long mDirtyFlags = -1;

    public BankCardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local observable field, used for the top bar binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarBinding = (LibThirdTopBarBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.topBarBinding);
        this.nameText = (TextView) bindings[2];
        this.mobileText = (TextView) bindings[3];
        this.idCard1Image = (ImageView) bindings[4];
        this.idCard2Image = (ImageView) bindings[5];
        this.cardNameText = (TextView) bindings[6];
        this.cardNoButton = (TextView) bindings[7];
        this.bankNameText = (EditText) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; 0x1 is left for top bar changes in
            // onChangeTopBarBinding.
            mDirtyFlags = 0x2L;
        }
        // Also marks the top bar dirty, so the next executeBindings reapplies it.
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here, since executeBindings runs it.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the top bar so both observe with one lifecycle.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the top bar binding; any other id is ignored.
            case 0:
                return onChangeTopBarBinding((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBarBinding(LibThirdTopBarBinding topBarBinding, int fieldId) {
        // Only fieldId 0, the BR._all id, sets the bit; a specific field id from the child returns
        // false and leaves this binding clean.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings after this binding's own, which amount to nothing
        // beyond the flag reset.
        executeBindingsOn(topBarBinding);
    }
}
