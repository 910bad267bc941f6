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

/**
 * Binding for the receipt form, with twenty ids and an included top bar. Only the top bar's
 * changes feed back into this binding.
 */
public class OrderReceiptFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 is the root, 1 is the top bar included under the root, and 2 to 21 are the
        // ids below. Both this size and the mapBindings count must grow together when a view is
        // added.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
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
    public final RadioGroup authorRg;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RadioButton enterpriseRb;
    @NonNull
    public final LinearLayout enterpriseTypeLayout;
    @NonNull
    public final RadioGroup makeRg;
    @NonNull
    public final RadioButton needMakeRb;
    @NonNull
    public final RadioButton needSpecialRb;
    @NonNull
    public final RadioButton notRb;
    @NonNull
    public final EditText numberEt;
    @NonNull
    public final LinearLayout peopleContentLayout;
    @NonNull
    public final RadioButton peopleRb;
    @NonNull
    public final EditText peopleTitleEt;
    @NonNull
    public final EditText specialAddressEt;
    @NonNull
    public final EditText specialBankEt;
    @NonNull
    public final EditText specialCodeEt;
    @NonNull
    public final LinearLayout specialContentLayout;
    @NonNull
    public final EditText specialEnterpriseEt;
    @NonNull
    public final EditText specialMobileEt;
    @NonNull
    public final EditText titleEt;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final Button okBtn;

    @NonNull
    public final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderReceiptFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the top bar. onFieldChange relies on that id.
        super(bindingComponent, root, 1);
        // The count 22 equals the size given to IncludedLayouts and must exceed the highest slot,
        // 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag below then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.authorRg = (RadioGroup) bindings[2];
        this.contentLayout = (LinearLayout) bindings[12];
        this.enterpriseRb = (RadioButton) bindings[5];
        this.enterpriseTypeLayout = (LinearLayout) bindings[6];
        this.makeRg = (RadioGroup) bindings[7];
        this.needMakeRb = (RadioButton) bindings[8];
        this.needSpecialRb = (RadioButton) bindings[9];
        this.notRb = (RadioButton) bindings[3];
        this.numberEt = (EditText) bindings[14];
        this.peopleContentLayout = (LinearLayout) bindings[10];
        this.peopleRb = (RadioButton) bindings[4];
        this.peopleTitleEt = (EditText) bindings[11];
        this.specialAddressEt = (EditText) bindings[19];
        this.specialBankEt = (EditText) bindings[18];
        this.specialCodeEt = (EditText) bindings[17];
        this.specialContentLayout = (LinearLayout) bindings[15];
        this.specialEnterpriseEt = (EditText) bindings[16];
        this.specialMobileEt = (EditText) bindings[20];
        this.titleEt = (EditText) bindings[13];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        setContainedBinding(this.topBar);
        this.okBtn = (Button) bindings[21];
        setRootTag(root);
        // Fields can be assigned in any order, but this call must stay after topBar, because
        // invalidateAll calls topBar.invalidateAll.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Runs after the lock is released. A dirty top bar alone is enough to report pending work.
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
        // Passes the same lifecycle owner to the included top bar after this binding takes it.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, the full-rebind bit. 0x1 belongs to top bar changes.
            dirtyFlags = 0x2L;
        }
        // The include is invalidated before the rebind request, so the requested pass finds both
        // bindings dirty.
        topBar.invalidateAll();
        requestRebind();
    }

    private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Other field ids are ignored and return
        // false.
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
        // Local field 0 is the only registered one, so any other id falls through to false.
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
        // Runs the top bar's bindings in this same pass, after this binding's flags are reset.
        executeBindingsOn(topBar);
    }
}
