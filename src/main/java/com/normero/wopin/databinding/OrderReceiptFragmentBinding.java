/*
 * Binds a form layout with the shared top bar included at the root, plus two radio groups, five
 * radio buttons, four linear sections, eight text inputs and a submit button, each found by id.
 * Construction maps the 22-slot tree, registers the bar as a contained binding and invalidates
 * both bindings. After that, hasPendingBindings, invalidateAll, setLifecycleOwner and
 * executeBindings each pass through to the bar, and a whole-object change on the bar sets a dirty
 * bit here. No value is written into the form's views by executeBindings.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class OrderReceiptFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include belongs to the root (slot 0) and its binding takes slot 1, so the 20 ids
        // fill slots 2 to 21.
        sIncludes.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] { R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAuthorRG, 2);
        sViewsWithIds.put(R.id.mNotRB, 3);
        sViewsWithIds.put(R.id.mPeopleRB, 4);
        sViewsWithIds.put(R.id.mEnterpriseRB, 5);
        sViewsWithIds.put(R.id.mEnterpriseTypeLayout, 6);
        sViewsWithIds.put(R.id.mMakeRG, 7);
        sViewsWithIds.put(R.id.mNeedMakeRB, 8);
        sViewsWithIds.put(R.id.mNeedSpecialRB, 9);
        sViewsWithIds.put(R.id.mPeopleContentLayout, 10);
        sViewsWithIds.put(R.id.mPeopleTitleET, 11);
        sViewsWithIds.put(R.id.mContentLayout, 12);
        sViewsWithIds.put(R.id.mTitleET, 13);
        sViewsWithIds.put(R.id.mNumberET, 14);
        sViewsWithIds.put(R.id.mSpecialContentLayout, 15);
        sViewsWithIds.put(R.id.mSpecialEnterpriseET, 16);
        sViewsWithIds.put(R.id.mSpecialCodeET, 17);
        sViewsWithIds.put(R.id.mSpecialBankET, 18);
        sViewsWithIds.put(R.id.mSpecialAddressET, 19);
        sViewsWithIds.put(R.id.mSpecialMobileET, 20);
        sViewsWithIds.put(R.id.ok_btn, 21);
    }
    // views
    @NonNull
    public final RadioGroup mReceiptTypeRG;
    @NonNull
    public final LinearLayout mNormalCompanyLayout;
    @NonNull
    public final RadioButton mEnterpriseRB;
    @NonNull
    public final LinearLayout mCompanyTypeLayout;
    @NonNull
    public final RadioGroup mCompanyTypeRG;
    @NonNull
    public final RadioButton mNeedMakeRB;
    @NonNull
    public final RadioButton mNeedSpecialRB;
    @NonNull
    public final RadioButton mNotRB;
    @NonNull
    public final EditText mDutyNumberET;
    @NonNull
    public final LinearLayout mPersonLayout;
    @NonNull
    public final RadioButton mPeopleRB;
    @NonNull
    public final EditText mPersonNameET;
    @NonNull
    public final EditText mSpecialAddressET;
    @NonNull
    public final EditText mSpecialBankET;
    @NonNull
    public final EditText mSpecialDutyNumberET;
    @NonNull
    public final LinearLayout mSpecialCompanyLayout;
    @NonNull
    public final EditText mSpecialCompanyNameET;
    @NonNull
    public final EditText mSpecialPhoneET;
    @NonNull
    public final EditText mCompanyNameET;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final Button mSubmitBtn;

    @NonNull
    public final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderReceiptFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, index 0, used for the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // The root is public in this binding. The order of these assignments does not matter,
        // because each one reads a fixed slot of the finished array.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Several fields are named unlike their ids: mReceiptTypeRG holds mAuthorRG,
        // mCompanyTypeRG holds mMakeRG, mNormalCompanyLayout holds mContentLayout, mPersonLayout
        // holds mPeopleContentLayout and mCompanyTypeLayout holds mEnterpriseTypeLayout.
        this.mReceiptTypeRG = (RadioGroup) bindings[2];
        this.mNormalCompanyLayout = (LinearLayout) bindings[12];
        this.mEnterpriseRB = (RadioButton) bindings[5];
        this.mCompanyTypeLayout = (LinearLayout) bindings[6];
        this.mCompanyTypeRG = (RadioGroup) bindings[7];
        this.mNeedMakeRB = (RadioButton) bindings[8];
        this.mNeedSpecialRB = (RadioButton) bindings[9];
        this.mNotRB = (RadioButton) bindings[3];
        // Among the inputs, mDutyNumberET is mNumberET, mPersonNameET is mPeopleTitleET,
        // mCompanyNameET is mTitleET, mSpecialCompanyNameET is mSpecialEnterpriseET,
        // mSpecialDutyNumberET is mSpecialCodeET and mSpecialPhoneET is mSpecialMobileET.
        // mSubmitBtn is ok_btn, and the address and bank inputs match their ids.
        this.mDutyNumberET = (EditText) bindings[14];
        this.mPersonLayout = (LinearLayout) bindings[10];
        this.mPeopleRB = (RadioButton) bindings[4];
        this.mPersonNameET = (EditText) bindings[11];
        this.mSpecialAddressET = (EditText) bindings[19];
        this.mSpecialBankET = (EditText) bindings[18];
        this.mSpecialDutyNumberET = (EditText) bindings[17];
        this.mSpecialCompanyLayout = (LinearLayout) bindings[15];
        this.mSpecialCompanyNameET = (EditText) bindings[16];
        this.mSpecialPhoneET = (EditText) bindings[20];
        this.mCompanyNameET = (EditText) bindings[13];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Links the bar to this binding, so the bar's rebind requests are routed through this one.
        setContainedBinding(this.topBar);
        this.mSubmitBtn = (Button) bindings[21];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending bar counts as pending here as well, even when this binding's own flags are 0.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidate bit 0x2 instead of ORing it in, so a
            // pending 0x1 from the bar is dropped. The next pass runs the bar regardless.
            dirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the bar's bindings on every pass, whatever the snapshot held, because the flags are
        // not checked before this call.
        executeBindingsOn(topBar);
    }
}
