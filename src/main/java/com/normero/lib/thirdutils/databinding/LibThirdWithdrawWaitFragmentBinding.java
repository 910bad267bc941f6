/*
 * Data binding for the SMS code step that only collects the screen's ten views into public fields.
 * It has no includes, variables or observed fields, and it attaches no listeners or text. The
 * constructor maps eleven slots, clears the root tag, stores itself on the root and queues one
 * rebind whose only effect is to clear the dirty flag. Any input handling for the code field, the
 * four boxes, and the resend and next buttons belongs to the code that holds this binding.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normero.lib.thirdutils.R;

/**
 * Binding for the withdraw SMS code screen: a hidden code field shown as four boxes, resend and next buttons.
 */
public class LibThirdWithdrawWaitFragmentBinding extends ViewDataBinding {

    /**
     * Null since this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets the slot its field is read from below, 1 through 10; a renumbering here
        // must be matched in the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLeftArrow, 1);
        sViewsWithIds.put(R.id.sendSmsTitleId, 2);
        sViewsWithIds.put(R.id.sms01Id, 3);
        sViewsWithIds.put(R.id.sms02Id, 4);
        sViewsWithIds.put(R.id.sms03Id, 5);
        sViewsWithIds.put(R.id.sms04Id, 6);
        sViewsWithIds.put(R.id.mCodeET, 7);
        sViewsWithIds.put(R.id.smsLoginResendId, 8);
        sViewsWithIds.put(R.id.mProtocolTip, 9);
        sViewsWithIds.put(R.id.mNextBtn, 10);
    }

    @NonNull
    public final ImageView titleLeftArrow;
    @NonNull
    public final TextView sendSmsTitleId;
    @NonNull
    public final TextView sms01Id;
    @NonNull
    public final TextView sms02Id;
    @NonNull
    public final TextView sms03Id;
    @NonNull
    public final TextView sms04Id;
    @NonNull
    public final EditText mCodeET;
    @NonNull
    public final TextView smsLoginResendId;
    @NonNull
    public final TextView mProtocolTip;
    @NonNull
    public final Button mNextBtn;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Becomes 1 from invalidateAll and 0 after executeBindings; the -1 initial value lasts only
     * until the constructor ends.
     */
    private long mDirtyFlags = -1L;

    public LibThirdWithdrawWaitFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so onFieldChange has nothing to accept.
        super(bindingComponent, root, 0);
        // Eleven slots: slot 0 is the root and slots 1 to 10 are the mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.titleLeftArrow = (ImageView) bindings[1];
        this.sendSmsTitleId = (TextView) bindings[2];
        this.sms01Id = (TextView) bindings[3];
        this.sms02Id = (TextView) bindings[4];
        this.sms03Id = (TextView) bindings[5];
        this.sms04Id = (TextView) bindings[6];
        // This cast requires the view with id mCodeET to be an EditText, or a subclass, in the
        // layout.
        this.mCodeET = (EditText) bindings[7];
        this.smsLoginResendId = (TextView) bindings[8];
        this.mProtocolTip = (TextView) bindings[9];
        // The Button cast likewise requires mNextBtn to be a Button in the layout.
        this.mNextBtn = (Button) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first rebind, so the binding reports pending until that
        // rebind runs.
        invalidateAll();
    }

    @NonNull
    public static LibThirdWithdrawWaitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawWaitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.lib_third_withdraw_wait_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawWaitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawWaitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LibThirdWithdrawWaitFragmentBinding>inflate(inflater, R.layout.lib_third_withdraw_wait_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawWaitFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawWaitFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being mapped into the wrong slots.
        if (!"layout/lib_third_withdraw_wait_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibThirdWithdrawWaitFragmentBinding(bindingComponent, view);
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
            // There is one flag value because no variable or include can change on its own.
            this.mDirtyFlags = 1L;
        }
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
        // Accepts every variable id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so any change notice is refused.
        return false;
    }
}
