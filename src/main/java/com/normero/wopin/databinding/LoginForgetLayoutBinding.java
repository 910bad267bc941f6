/*
 * Holds typed references to the views of a password-reset screen: an included top bar, a mobile
 * number input with a clear image, a code input with a send-code text view, two password inputs
 * and a submit button. Every view is fetched once by mapBindings into a fixed slot, and the
 * constructor ends by calling invalidateAll to schedule a first pass. This binding has no
 * expressions of its own. Its dirty flags and overrides exist to forward invalidation, pending
 * checks, the lifecycle owner and execution to the top bar binding.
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
import android.widget.TextView;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

/**
 * Binding for login_forget_layout: reset a forgotten password with an SMS code.
 */
public class LoginForgetLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: root 0, top bar include 1, and the seven id'd views 2 to 8. The size must
        // equal the count given to mapBindings.
        sIncludes = new IncludedLayouts(9);
        // The include is found under the root (index 0), and its child binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices the constructor casts. For example,
        // mSubmitButton maps to 8, the highest slot, which is why the array holds nine entries.
        sViewsWithIds.put(R.id.mMobileInput, 2);
        sViewsWithIds.put(R.id.mMobileClearButton, 3);
        sViewsWithIds.put(R.id.mCodeInput, 4);
        sViewsWithIds.put(R.id.mSendCodeButton, 5);
        sViewsWithIds.put(R.id.mPasswordInput, 6);
        sViewsWithIds.put(R.id.mConfirmPasswordInput, 7);
        sViewsWithIds.put(R.id.mSubmitButton, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final EditText mobileInput;
    @NonNull
    public final ImageView mobileClearButton;
    @NonNull
    public final EditText codeInput;
    /**
     * A TextView rather than a Button, as the cast in the constructor requires; changing the
     * widget type in the layout means changing both the field type and the cast.
     */
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final EditText confirmPasswordInput;
    @NonNull
    public final Button submitButton;
    /**
     * Bit 0x2 is set by invalidateAll and bit 0x1 by a top bar change. The initial -1 never
     * survives the constructor.
     */
    private long mDirtyFlags = -1;

    public LoginForgetLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the top bar as field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Registers topBar as a child binding, so its own bindings are handled along with this
        // one.
        setContainedBinding(this.topBar);
        this.mobileInput = (EditText) bindings[2];
        this.mobileClearButton = (ImageView) bindings[3];
        this.codeInput = (EditText) bindings[4];
        this.sendCodeButton = (TextView) bindings[5];
        this.passwordInput = (EditText) bindings[6];
        this.confirmPasswordInput = (EditText) bindings[7];
        this.submitButton = (Button) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means a full refresh redraws the top bar as well as this
        // layout.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (topBar.hasPendingBindings()) {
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
        // Forwarded so the included top bar observes with the same owner as the outer layout.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LibThirdTopBarBinding topBar, int fieldId) {
        // Field ids other than 0 are ignored and report false.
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
        // Flags are reset first and then the child's pending bindings run. No views of this layout
        // are written.
        executeBindingsOn(topBar);
    }
}
