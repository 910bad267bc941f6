/*
 * Holds typed references to the views of a login screen. It has an included top bar, a RadioGroup,
 * two sibling sections (one with a phone and password input and a forget-password text, the other
 * with a phone and code input and a code text), and login, register and WeChat entries.
 * mapBindings fills a 16-slot array once in the constructor, each field is cast from its slot, and
 * invalidateAll schedules the first pass. No expressions are bound, so the flag handling and
 * overrides only coordinate with the included top bar binding.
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
import android.widget.RadioGroup;
import android.widget.TextView;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

/**
 * Binding for login_fragment: password or SMS-code login, with register and WeChat entries.
 */
public class LoginFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots: root 0, top bar include 1, and fourteen id'd views 2 to 15. mapBindings
        // is given the same 16.
        sIncludes = new IncludedLayouts(16);
        // The top bar is included under the root (index 0), and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Every id maps to the slot its field is cast from. mWeixinLoginBtn at 15 is the highest,
        // which gives the array size of 16.
        sViewsWithIds.put(R.id.mLoginTypeGroup, 2);
        sViewsWithIds.put(R.id.mPasswordLoginLayout, 3);
        sViewsWithIds.put(R.id.mPasswordPhoneEdit, 4);
        sViewsWithIds.put(R.id.mPasswordPhoneCloseImage, 5);
        sViewsWithIds.put(R.id.mPasswordEdit, 6);
        sViewsWithIds.put(R.id.mForgetPasswordBtn, 7);
        sViewsWithIds.put(R.id.mCodeLoginLayout, 8);
        sViewsWithIds.put(R.id.mCodePhoneEdit, 9);
        sViewsWithIds.put(R.id.mCodePhoneCloseImage, 10);
        sViewsWithIds.put(R.id.mCodeEdit, 11);
        sViewsWithIds.put(R.id.mCodeBtn, 12);
        sViewsWithIds.put(R.id.mLoginBtn, 13);
        sViewsWithIds.put(R.id.mRegisterBtn, 14);
        sViewsWithIds.put(R.id.mWeixinLoginBtn, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final RadioGroup loginTypeGroup;
    /**
     * Each login section is bound as its own LinearLayout with its own phone EditText and clear
     * ImageView. Code that switches sections therefore deals with two separate phone inputs, not
     * one shared field.
     */
    @NonNull
    public final LinearLayout passwordLoginLayout;
    @NonNull
    public final EditText passwordPhoneEdit;
    @NonNull
    public final ImageView passwordPhoneCloseImage;
    @NonNull
    public final EditText passwordEdit;
    /**
     * Several tappable entries (forget password, code, register, WeChat) are TextViews, and only
     * loginBtn is a Button. The constructor's casts depend on these types.
     */
    @NonNull
    public final TextView forgetPasswordBtn;
    @NonNull
    public final LinearLayout codeLoginLayout;
    @NonNull
    public final EditText codePhoneEdit;
    @NonNull
    public final ImageView codePhoneCloseImage;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView codeBtn;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final TextView registerBtn;
    @NonNull
    public final TextView weixinLoginBtn;
    /**
     * Bit 0x2 records a full invalidation and bit 0x1 a change signalled by the top bar. The -1
     * initial value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public LoginFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 1 observed local field, the top bar, which onFieldChange knows as id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Makes topBar a child binding so its execution is tied to this binding's passes.
        setContainedBinding(this.topBar);
        this.loginTypeGroup = (RadioGroup) bindings[2];
        this.passwordLoginLayout = (LinearLayout) bindings[3];
        this.passwordPhoneEdit = (EditText) bindings[4];
        this.passwordPhoneCloseImage = (ImageView) bindings[5];
        this.passwordEdit = (EditText) bindings[6];
        this.forgetPasswordBtn = (TextView) bindings[7];
        this.codeLoginLayout = (LinearLayout) bindings[8];
        this.codePhoneEdit = (EditText) bindings[9];
        this.codePhoneCloseImage = (ImageView) bindings[10];
        this.codeEdit = (EditText) bindings[11];
        this.codeBtn = (TextView) bindings[12];
        this.loginBtn = (Button) bindings[13];
        this.registerBtn = (TextView) bindings[14];
        this.weixinLoginBtn = (TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // topBar is dereferenced without a null check, so the layout must contain the include.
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
        // Checked after the own flags: pending bindings in the child alone are enough to report
        // true.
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
        // Keeps the child on the same lifecycle owner as this binding.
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
        // Only field id 0 sets bit 0x1; other ids report false and change nothing.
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
        // After the flags are cleared, the only work is running the top bar's pending bindings.
        executeBindingsOn(topBar);
    }
}
