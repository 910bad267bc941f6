/*
 * Binds a fragment layout that includes a shared top bar and exposes one EditText, one TextView
 * and two ImageViews by id. The bar's own binding is created during mapping and registered as a
 * contained binding, and every lifecycle, invalidate and execute call on this object is forwarded
 * to it. A whole-object change on the bar sets a dirty bit here, so the next pass runs the bar's
 * bindings again.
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

public class OrderPaySendGifsFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root at slot 0 holds one include of lib_third_top_bar, whose binding goes into slot
        // 1. The size 6 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] { R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mPhoneTV, 2);
        sViewsWithIds.put(R.id.mSendBtn, 3);
        sViewsWithIds.put(R.id.qq_Login, 4);
        sViewsWithIds.put(R.id.wechat_Login, 5);
    }
    // views
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final ImageView codeInput;
    @NonNull
    public final ImageView confirmButton;

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderPaySendGifsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the top bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        setContainedBinding(this.topBar);
        this.phoneInput = (EditText) bindings[2];
        this.sendButton = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Fields follow the slots, not their names: codeInput holds qq_Login (slot 4) and
        // confirmButton holds wechat_Login (slot 5).
        this.codeInput = (ImageView) bindings[4];
        this.confirmButton = (ImageView) bindings[5];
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
        // Pending work in the included bar also counts, so a caller waiting on this binding waits
        // for both.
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
            // Bit 0x2 marks a full invalidate and bit 0x1 marks a top bar change. Invalidating
            // here also invalidates the bar, so both rebind together.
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
        executeBindingsOn(topBar);
    }
}
