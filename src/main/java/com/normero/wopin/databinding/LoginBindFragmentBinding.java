/*
 * Wraps a phone-and-password form with a clear icon, a bind button and an included top bar that
 * has its own binding. The bar's binding is created during mapBindings and adopted through
 * setContainedBinding, and this binding then forwards to it. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the child. One observed field, the
 * included bar, is declared to the base class, and a whole-object change from it sets dirty bit
 * 0x1.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

/**
 * Binding for login_bind_fragment: binds a WeChat sign-in to a phone account.
 */
public class LoginBindFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total: the include puts the top bar's binding in slot 1 under the root in
        // slot 0, and the ids take slots 2 to 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mPhoneInput, 2);
        sViewsWithIds.put(R.id.mClearButton, 3);
        sViewsWithIds.put(R.id.mPasswordInput, 4);
        sViewsWithIds.put(R.id.mBindButton, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding included;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final Button bindButton;
    private long mDirtyFlags = -1;

    public LoginBindFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed-field slot, local id 0, which onFieldChange treats
        // as the included bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.included = (LibThirdTopBarBinding) bindings[1];
        setContainedBinding(this.included);
        this.phoneInput = (EditText) bindings[2];
        this.clearButton = (ImageView) bindings[3];
        this.passwordInput = (EditText) bindings[4];
        this.bindButton = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; bit 0x1 is the one set when the included bar
            // reports a change.
            mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers get one answer for both
        // layouts.
        if (included.hasPendingBindings()) {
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
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncluded((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncluded(LibThirdTopBarBinding included, int fieldId) {
        // fieldId 0 stands for a change to the whole object; any other id is ignored and requests
        // no rebind.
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
        // Runs the child's pending bindings after this binding's flags are cleared, so one
        // executeBindings pass covers both layouts.
        executeBindingsOn(included);
    }
}
