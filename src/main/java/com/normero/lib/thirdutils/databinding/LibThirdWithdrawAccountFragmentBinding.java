/*
 * Binds the withdrawal-account form: two text inputs, a submit button and an included top bar,
 * each exposed as a field. Construction maps the tree, inflates the included bar as its own
 * LibThirdTopBarBinding in slot 1 and registers it as a child. Invalidation, pending checks,
 * execution and the lifecycle owner all pass from this binding into that child, so callers drive
 * only the outer one. The child is also observed as local field 0, and a change it reports sets a
 * dirty bit here so the outer binding rebinds too.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.R;

public class LibThirdWithdrawAccountFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Inside the view at slot 0, the include named lib_third_top_bar is inflated with the
        // top-bar layout and stored at slot 1. IncludedLayouts(5) matches the five slots that
        // mapBindings fills.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAccount, 2);
        sViewsWithIds.put(R.id.mName, 3);
        sViewsWithIds.put(R.id.mCommit, 4);
    }

    /**
     * invalidateAll, hasPendingBindings and setLifecycleOwner call into this field directly. The
     * layout must therefore contain the include for the binding to work.
     */
    @Nullable
    public final LibThirdTopBarBinding commonTopTitle;
    @NonNull
    public final EditText mAccount;
    @NonNull
    public final Button mCommit;
    @NonNull
    public final EditText mName;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0 marks a change reported by the top bar and bit 1 marks a full invalidate. -1L starts
     * with both set.
     */
    private long mDirtyFlags = -1L;

    public LibThirdWithdrawAccountFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field, local id 0, for the included top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.commonTopTitle = (LibThirdTopBarBinding) bindings[1];
        // Registering the child lets the base class run the child's pending bindings along with
        // this one's.
        setContainedBinding(this.commonTopTitle);
        this.mAccount = (EditText) bindings[2];
        this.mCommit = (Button) bindings[4];
        this.mName = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the marker makes a later bind() on the same view fail the tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LibThirdWithdrawAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.normero.wopin.R.layout.lib_third_withdraw_account_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable DataBindingComponent bindingComponent) {
        return (LibThirdWithdrawAccountFragmentBinding) DataBindingUtil.<LibThirdWithdrawAccountFragmentBinding>inflate(inflater, com.normero.wopin.R.layout.lib_third_withdraw_account_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawAccountFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawAccountFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views carrying this layout's marker tag are accepted, which keeps the casts in the
        // constructor valid.
        if (!"layout/lib_third_withdraw_account_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new LibThirdWithdrawAccountFragmentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Flushes the top bar right after this binding's flags are cleared, so one pass on the
        // outer binding updates both.
        executeBindingsOn(this.commonTopTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 (2L). The child is invalidated on the next line, and its own flag
            // drives its rebind.
            this.mDirtyFlags = 2L;
        }
        this.commonTopTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending top bar makes the form report pending even when this binding's flags are 0.
        // For example, outer flags 0 with child flag 1 gives true.
        if (this.commonTopTitle.hasPendingBindings()) {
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
        // Forwarded so the included bar observes the same owner; without this call the child would
        // have none.
        this.commonTopTitle.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeCommonTopTitle(LibThirdTopBarBinding CommonTopTitle, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized (this) {
                // The OR keeps bit 1 if a full invalidate is also pending, so 2 | 1 gives 3.
                // Returning true asks the base class to schedule a rebind.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only observed field, so any other id returns false and
                // triggers nothing.
                return onChangeCommonTopTitle((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
}
