/*
 * Gives typed access to the views of the lib_third_pay_fragment layout: a NestedScrollView root
 * holding a title bar with a close image, a balance row, three radio buttons, an amount text and a
 * pay button. A caller reaches it through inflate or bind; bind accepts only a root tagged for
 * this layout and then constructs the binding. The constructor uses mapBindings with the id table
 * from the static block to fill a slot array, then casts each slot into its field. No variables
 * are bound, so the only state is mDirtyFlags, which marks a pending rebind between invalidateAll
 * and executeBindings.
 */
package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.R;

public class LibThirdPayFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table; slots 1 to 12 are named views, and slot 0 is the root NestedScrollView,
     * which has no id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton mAlipayRB;
    @NonNull
    public final TextView mBalanceNumTV;
    @NonNull
    public final RadioButton mBalanceRB;
    @NonNull
    public final RelativeLayout mBalanceRL;
    @NonNull
    public final TextView mBalanceTagTV;
    @NonNull
    public final ImageView mCloseBtn;
    /**
     * Rebind-pending marker, read and written only while holding this object's lock; after
     * construction it is either 1 or 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final Button mPayBtn;
    @NonNull
    public final LinearLayout mPayLL;
    @NonNull
    public final TextView mPayMoneyTV;
    @NonNull
    public final FrameLayout mRootLayout;
    @NonNull
    public final RelativeLayout mTitleLayout;
    @NonNull
    public final RadioButton mWechatRB;
    /**
     * Kept private because the root is reached through getRoot; the first view callers get as a
     * field is mRootLayout, in slot 1.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mRootLayout, 1);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mTitleLayout, 2);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mCloseBtn, 3);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mPayLL, 4);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mBalanceRL, 5);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mBalanceTagTV, 6);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mBalanceNumTV, 7);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mBalanceRB, 8);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mWechatRB, 9);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mAlipayRB, 10);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mPayMoneyTV, 11);
        LibThirdPayFragmentBinding.sViewsWithIds.put(R.id.mPayBtn, 12);
    }

    public LibThirdPayFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable local fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 13 is one past the highest slot, 12; an id missing from the inflated tree leaves its
        // slot, and therefore its field, null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, LibThirdPayFragmentBinding.sIncludes, LibThirdPayFragmentBinding.sViewsWithIds);
        this.mAlipayRB = (RadioButton) bindings[10];
        this.mBalanceNumTV = (TextView) bindings[7];
        this.mBalanceRB = (RadioButton) bindings[8];
        this.mBalanceRL = (RelativeLayout) bindings[5];
        this.mBalanceTagTV = (TextView) bindings[6];
        this.mCloseBtn = (ImageView) bindings[3];
        this.mPayBtn = (Button) bindings[12];
        this.mPayLL = (LinearLayout) bindings[4];
        this.mPayMoneyTV = (TextView) bindings[11];
        this.mRootLayout = (FrameLayout) bindings[1];
        this.mTitleLayout = (RelativeLayout) bindings[2];
        this.mWechatRB = (RadioButton) bindings[9];
        (this.mboundView0 = (NestedScrollView) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Overwrites the -1 set above with 1 and requests the first binding pass.
        this.invalidateAll();
    }

    @NonNull
    public static LibThirdPayFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdPayFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Equality with the literal means a null or foreign tag fails; for example, a root
        // inflated from lib_third_rechage_item carries its own tag and gets the exception.
        if ("layout/lib_third_pay_fragment_0".equals(view.getTag())) {
            return new LibThirdPayFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static LibThirdPayFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdPayFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // The view id table comes from this module's R, while the layout id is taken from
        // com.normero.wopin.R.
        return bind(layoutInflater.inflate(com.normero.wopin.R.layout.lib_third_pay_fragment, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static LibThirdPayFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdPayFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        // Lets DataBindingUtil build the binding and, when attachToParent is true, add the root to
        // viewGroup.
        return (LibThirdPayFragmentBinding) DataBindingUtil.inflate(layoutInflater, com.normero.wopin.R.layout.lib_third_pay_fragment, viewGroup, attachToParent, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the flags together under the lock means a later invalidateAll always
        // leaves a non-zero value for the next pass; no view is updated here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean invalidateAll has run since the last executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only bit this binding uses; requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so any notification is reported as no change.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }
}
