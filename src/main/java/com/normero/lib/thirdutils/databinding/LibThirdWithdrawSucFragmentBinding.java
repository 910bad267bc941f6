/*
 * Data binding for a screen made of a root LinearLayout with one included top bar; it has no
 * variables and no directly mapped views. Construction maps two slots, makes the top bar a
 * contained binding and invalidates both. Afterwards executeBindings, invalidateAll,
 * hasPendingBindings and setLifecycleOwner each act on this binding and then pass the call to the
 * top bar.
 */
package com.normero.lib.thirdutils.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.normero.lib.thirdutils.R;

/**
 * Binding for the withdraw success screen: an included top bar over a fixed message.
 */
public class LibThirdWithdrawSucFragmentBinding extends ViewDataBinding {

    /**
     * Two slots: the root at 0 and the top bar include at 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit directly under the root (index 0).
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        // Left empty since no plain view in this layout needs a field.
        sViewsWithIds = new SparseIntArray();
    }

    @Nullable
    public final LibThirdTopBarBinding mHeadLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Flag 1 marks the top bar include as changed and flag 2 a full invalidation; the -1 start is
     * replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LibThirdWithdrawSucFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the top bar include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mHeadLayout = (LibThirdTopBarBinding) bindings[1];
        // Links the include to this binding, so a rebind it requests runs as part of this one.
        setContainedBinding(this.mHeadLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 2, invalidates the top bar and queues the first rebind.
        invalidateAll();
    }

    @NonNull
    public static LibThirdWithdrawSucFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawSucFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.lib_third_withdraw_suc_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawSucFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawSucFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LibThirdWithdrawSucFragmentBinding>inflate(inflater, R.layout.lib_third_withdraw_suc_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawSucFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawSucFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views inflated from any other layout lack this tag and are rejected here.
        if (!"layout/lib_third_withdraw_suc_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibThirdWithdrawSucFragmentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the include runs means a change raised during that run stays
            // recorded for the next pass.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.mHeadLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.mHeadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending for this screen as well.
        if (this.mHeadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mHeadLayout.setLifecycleOwner(lifecycleOwner);
    }

    /** Local field N is include N; a whole-object change (fieldId 0) marks it dirty. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 qualifies, and it ORs in 1L << 0, which is flag 1.
        // Local field 1, or any other fieldId, returns false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
