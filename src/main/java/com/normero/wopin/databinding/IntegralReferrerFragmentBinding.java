/*
 * Wraps the referrer entry form: cancel and save labels, a title and a phone number input, exposed
 * as typed fields. The constructor maps five slots, root first, then invalidates so that a rebind
 * is queued. The rebind only clears the dirty flag, because nothing in the layout is bound to
 * data. Reading the entered number or wiring the buttons goes through phoneEdit and the button
 * fields.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normero.wopin.R;

/**
 * Binding for integral_referrer_fragment: enter the phone number of the referrer.
 */
public class IntegralReferrerFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCancelButton, 1);
        sViewsWithIds.put(R.id.mTitleText, 2);
        sViewsWithIds.put(R.id.mSaveButton, 3);
        // The input takes the last slot, 4, so the array returned by mapBindings has length 5.
        sViewsWithIds.put(R.id.mPhoneEdit, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final EditText phoneEdit;
    private long mDirtyFlags = -1;

    public IntegralReferrerFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.saveButton = (TextView) bindings[3];
        // Requires an EditText or a subclass of it at mPhoneEdit; any other class fails this cast
        // when the binding is built.
        this.phoneEdit = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields this switch has no cases, and every change report returns false,
        // which requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
