/*
 * Binds the lib_third_recharge_fragment layout: a LinearLayout root that includes the
 * lib_third_top_bar layout as a nested binding, above an XRecyclerView, an EditText, a row of
 * protocol text views and a button. The included bar is registered both as an included layout and
 * as local observable field 0, so its changes reach onFieldChange, set bit 0x1 in mDirtyFlags and
 * trigger a rebind of this binding. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also act on mHeadLayout, so the parent and child stay in step. bind
 * accepts only a root tagged for this layout.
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
import android.widget.TextView;

import com.normero.lib.thirdutils.R;
import com.normero.mvp.lib.base.listview.XRecyclerView;

public class LibThirdRechargeFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 2 to 8; slot 0 is the root and slot 1 is taken by the included top bar, so
     * neither has an entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button immediateRecharge;
    /**
     * Child binding for the included top bar, taken from slot 1 and also watched as local field 0.
     */
    @Nullable
    public final LibThirdTopBarBinding mHeadLayout;
    /**
     * Bit 0x1 is set when the top bar reports a change and bit 0x2 by invalidateAll;
     * executeBindings resets both.
     */
    private long mDirtyFlags;
    @NonNull
    public final EditText mRechargeCostomET;
    @NonNull
    public final LinearLayout mRechargeProtocolLL;
    @NonNull
    public final TextView mRechargeProtocolLogo;
    @NonNull
    public final TextView mRechargeProtocolTV;
    @NonNull
    public final TextView mRechargeProtocolTip;
    @NonNull
    public final XRecyclerView mRechargeRV;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // 9 matches the slot count passed to mapBindings; setIncludes says that the parent at slot
        // 0 holds one include of lib_third_top_bar, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        LibThirdRechargeFragmentBinding.sIncludes.setIncludes(0, new String[]{"lib_third_top_bar"}, new int[]{1}, new int[]{R.layout.lib_third_top_bar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.mRechargeRV, 2);
        LibThirdRechargeFragmentBinding.sViewsWithIds.put(R.id.mRechargeCostomET, 3);
        LibThirdRechargeFragmentBinding.sViewsWithIds.put(R.id.mRechargeProtocolLL, 4);
        LibThirdRechargeFragmentBinding.sViewsWithIds.put(R.id.mRechargeProtocolLogo, 5);
        LibThirdRechargeFragmentBinding.sViewsWithIds.put(R.id.mRechargeProtocolTip, 6);
        LibThirdRechargeFragmentBinding.sViewsWithIds.put(R.id.mRechargeProtocolTV, 7);
        LibThirdRechargeFragmentBinding.sViewsWithIds.put(R.id.immediateRecharge, 8);
    }

    public LibThirdRechargeFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observable local field, the included top bar, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, LibThirdRechargeFragmentBinding.sIncludes, LibThirdRechargeFragmentBinding.sViewsWithIds);
        this.immediateRecharge = (Button) bindings[8];
        // setContainedBinding links the child so its notifications come back here; mHeadLayout
        // must be assigned before invalidateAll below, because invalidateAll calls
        // mHeadLayout.invalidateAll.
        this.setContainedBinding(this.mHeadLayout = (LibThirdTopBarBinding) bindings[1]);
        this.mRechargeCostomET = (EditText) bindings[3];
        this.mRechargeProtocolLL = (LinearLayout) bindings[4];
        this.mRechargeProtocolLogo = (TextView) bindings[5];
        this.mRechargeProtocolTV = (TextView) bindings[7];
        this.mRechargeProtocolTip = (TextView) bindings[6];
        this.mRechargeRV = (XRecyclerView) bindings[2];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LibThirdRechargeFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdRechargeFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A null tag or a tag from any other layout fails this check and throws.
        if ("layout/lib_third_recharge_fragment_0".equals(view.getTag())) {
            return new LibThirdRechargeFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static LibThirdRechargeFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdRechargeFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached and without a parent, then reuses bind so the tag check runs.
        return bind(layoutInflater.inflate(com.normero.wopin.R.layout.lib_third_recharge_fragment, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static LibThirdRechargeFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdRechargeFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        // Lets DataBindingUtil inflate, optionally attach to viewGroup, and build this binding.
        return (LibThirdRechargeFragmentBinding) DataBindingUtil.inflate(layoutInflater, com.normero.wopin.R.layout.lib_third_recharge_fragment, viewGroup, attachToParent, dataBindingComponent);
    }

    private boolean onChangeMHeadLayout(final LibThirdTopBarBinding headLayout, final int fieldId) {
        // fieldId 0 is BR._all, meaning every field changed; for example, a full-change notice
        // from the top bar gives flags 0 | 0x1 = 1 and returns true, while any other fieldId
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are swapped to zero under the lock; no view here is written, but the included
            // bar's pending bindings are run next.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the top bar's own pending bindings in the same pass, so the child is never left
        // behind its parent.
        this.executeBindingsOn(this.mHeadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's flags are set, or otherwise if the included top bar still has
        // work pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mHeadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 only; bit 0x1 stays reserved for changes reported by the top bar.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the child first so that the rebind requested next also refreshes the
        // included bar.
        this.mHeadLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only localFieldId 0, the top bar, is handled; any other id reports no change.
        switch (localFieldId) {
            default: {
                return changed;
            }
            case 0: {
                return this.onChangeMHeadLayout((LibThirdTopBarBinding) object, fieldId);
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included bar, so both bindings follow one lifecycle.
        this.mHeadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and keeps nothing, since this layout declares no variables.
        return true;
    }
}
