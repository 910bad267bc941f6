/*
 * Binds the register screen: an included top bar plus its phone, code and password fields,
 * protocol checkbox and buttons. The static block tells mapBindings that the root (slot 0)
 * contains the lib_third_top_bar include at slot 1 and lists nine view ids for slots 2 to 10. The
 * top bar comes back as its own binding, which this class links as a child and keeps in step:
 * invalidating, pending checks, lifecycle owner and executeBindings all reach it too. Its one
 * observed local field, id 0, is that top bar; a change to its field 0 sets dirty bit 0x1.
 */
package com.normero.wopin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;

public class RegisterActivityBinding extends ViewDataBinding{

    //绑定组件id集合
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    //绑定组件对应布局集
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        //初始化绑定组件数据
        includedLayouts.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the included top bar; the
        // last id takes slot 10 of the 11.
        viewIdMap.put(R.id.mCodeLayout, 2);
        viewIdMap.put(R.id.mPhoneET, 3);
        viewIdMap.put(R.id.mPhoneCloseBtn, 4);
        viewIdMap.put(R.id.mCodeET, 5);
        viewIdMap.put(R.id.mCodeBtn, 6);
        viewIdMap.put(R.id.mPasswordET, 7);
        viewIdMap.put(R.id.mProtocolCB, 8);
        viewIdMap.put(R.id.mProtocolBtn, 9);
        viewIdMap.put(R.id.mRegisterBtn, 10);
    }

    //初始化内容数据赋值
    private long dirtyFlags = -1L;
    //绑定组件
    @NonNull
    public final TextView codeBtn;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final ImageView phoneCloseImage;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView protocolBtn;
    @NonNull
    public final CheckBox protocolCheck;
    @NonNull
    public final TextView registerBtn;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;

    //构造方法
    public RegisterActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange maps to the top bar.
        super(bindingComponent, root, 1);
        //数据绑定赋值
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        // Indices follow viewIdMap, e.g. mCodeBtn was given 6 and mPhoneET 3.
        this.codeBtn = (TextView) bindings[6];
        this.codeEdit = (EditText) bindings[5];
        this.codeLayout = (LinearLayout) bindings[2];
        this.passwordEdit = (EditText) bindings[7];
        this.phoneCloseImage = (ImageView) bindings[4];
        this.phoneEdit = (EditText) bindings[3];
        this.protocolBtn = (TextView) bindings[9];
        this.protocolCheck = (CheckBox) bindings[8];
        this.registerBtn = (TextView) bindings[10];
        // Slot 1 holds the include's own binding object, not a View, as setIncludes put
        // lib_third_top_bar there.
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Links the top bar as a child binding of this one.
        this.setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Must come after topBar is assigned, because invalidateAll calls topBar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and is separate from 0x1, the top-bar change bit;
            // assigning 2 drops any 0x1 already set.
            dirtyFlags = 2;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The own-flag check runs under the lock; the top bar is asked outside it, so either one
        // being dirty gives true.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the top bar so both bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar; other ids are not observed and return false.
        switch (localFieldId) {
            case 0 :
                return onTopBarChange((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTopBarChange(LibThirdTopBarBinding TopBar, int fieldId) {
        // Only field 0 of the top bar counts: it ORs in 0x1, so flags 0 become 1, and true is
        // returned; other field ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Clears this binding's flags under the lock, then runs the top bar's pending bindings through
     * executeBindingsOn; no view of its own is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(topBar);
    }


}
