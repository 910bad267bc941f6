/*
 * Binds the withdrawal screen: a balance area, a list of amounts, a record button and a withdraw
 * button, under an included top bar. The constructor maps nine view slots in one tree walk. It
 * puts the included bar in slot 1 as a child LibThirdTopBarBinding and exposes every other view as
 * a typed field. The child shares this binding's lifecycle owner and pending state, and is flushed
 * after this binding's flags are cleared. A change reported by the child sets bit 0 of
 * mDirtyFlags, so the screen rebinds as well.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.utils.AutoFitTextView;
import com.normero.mvp.lib.base.listview.XRecyclerView;

public class LibThirdWithdrawFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include named lib_third_top_bar inside slot 0 is inflated with the top-bar layout
        // into slot 1. IncludedLayouts(9) matches the nine slots used by mapBindings.
        sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 hold the views found by id. With slot 0 (root) and slot 1 (include), that
        // makes the nine entries.
        sViewsWithIds.put(R.id.mMoneyLL, 2);
        sViewsWithIds.put(R.id.mWithdrawMoneyTitleTV, 3);
        sViewsWithIds.put(R.id.mWithdrawMoneyTagTV, 4);
        sViewsWithIds.put(R.id.mMoneyTV, 5);
        sViewsWithIds.put(R.id.mWithdrawRV, 6);
        sViewsWithIds.put(R.id.mWithdrawRecordBtn, 7);
        sViewsWithIds.put(R.id.mWithdrawBtn, 8);
    }

    /**
     * invalidateAll, hasPendingBindings and setLifecycleOwner call into this field directly, so
     * the layout must contain the include.
     */
    @Nullable
    public final LibThirdTopBarBinding mHeadLayout;
    @NonNull
    public final LinearLayout mMoneyLL;
    @NonNull
    public final AutoFitTextView mMoneyTV;
    @NonNull
    public final Button mWithdrawBtn;
    @NonNull
    public final TextView mWithdrawMoneyTagTV;
    @NonNull
    public final TextView mWithdrawMoneyTitleTV;
    @NonNull
    public final XRecyclerView mWithdrawRV;
    @NonNull
    public final TextView mWithdrawRecordBtn;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0 records a change from the top bar and bit 1 a full invalidate. -1L marks everything
     * pending until the first execution.
     */
    private long mDirtyFlags = -1L;

    public LibThirdWithdrawFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the included top bar local field id 0, which is the only id onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mHeadLayout = (LibThirdTopBarBinding) bindings[1];
        setContainedBinding(this.mHeadLayout);
        this.mMoneyLL = (LinearLayout) bindings[2];
        // The layout must declare AutoFitTextView at this id and XRecyclerView at slot 6; any
        // other class fails the cast during construction.
        this.mMoneyTV = (AutoFitTextView) bindings[5];
        this.mWithdrawBtn = (Button) bindings[8];
        this.mWithdrawMoneyTagTV = (TextView) bindings[4];
        this.mWithdrawMoneyTitleTV = (TextView) bindings[3];
        this.mWithdrawRV = (XRecyclerView) bindings[6];
        this.mWithdrawRecordBtn = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker, so the same view can't pass bind()'s tag check again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LibThirdWithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root element's layout_ parameters are ignored. Use the ViewGroup
        // overload when they matter.
        return bind(inflater.inflate(com.normero.wopin.R.layout.lib_third_withdraw_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable DataBindingComponent bindingComponent) {
        return (LibThirdWithdrawFragmentBinding) DataBindingUtil.<LibThirdWithdrawFragmentBinding>inflate(inflater, com.normero.wopin.R.layout.lib_third_withdraw_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdWithdrawFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdWithdrawFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views inflated from any other layout before the constructor casts their
        // children.
        if (!"layout/lib_third_withdraw_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new LibThirdWithdrawFragmentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the top bar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(this.mHeadLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L marks a full invalidate without the child-change bit. The child's own
            // invalidateAll on the next line schedules its work.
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
        // Pending work in the header alone is enough to report the screen as pending.
        if (this.mHeadLayout.hasPendingBindings()) {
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
        // Keeps the header bound to the same owner as the screen; without this call it would have
        // no owner.
        this.mHeadLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeMHeadLayout(LibThirdTopBarBinding MHeadLayout, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized (this) {
                // The OR keeps any pending full invalidate, so flags of 2 become 3.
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
                // Local field 0 is the header. Unknown ids return false, so no rebind is
                // requested.
                return onChangeMHeadLayout((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
}
