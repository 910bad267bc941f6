/*
 * Binds the views of the lib_third_common_dialog_alert layout to public final fields, so callers
 * reach them without findViewById. inflate builds the view tree and hands it to bind, which checks
 * the root tag and then runs the constructor. The constructor has mapBindings fill one array slot
 * for each id in sViewsWithIds and casts each slot to its field. The layout has no bound
 * variables, so mDirtyFlags only records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.normero.lib.thirdutils.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.normero.wopin.R;

public class LibThirdCommonDialogAlertBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slots run from 1 to 11,
     * and slot 0 is left for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView IvvFiveTar;
    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final Button btnNegative;
    @NonNull
    public final Button btnPositive;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ListView listView;
    @NonNull
    public final LinearLayout llDialogAlert;
    @NonNull
    public final View mBottomDividerTag;
    @NonNull
    public final FrameLayout mDialogRootLayout;
    @NonNull
    public final TextView message;
    /**
     * Pending-rebind bits, guarded by this object's lock; after construction only 1 (from
     * invalidateAll) or 0 (from executeBindings) is stored here.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView title;
    @NonNull
    public final View titleDivider;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.ll_dialog_alert, 1);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.title, 2);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.title_divider, 3);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.content, 4);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id._ivv_five_tar, 5);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.message, 6);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.listView, 7);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.mBottomDividerTag, 8);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.btn_layout, 9);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.btn_negative, 10);
        LibThirdCommonDialogAlertBinding.sViewsWithIds.put(R.id.btn_positive, 11);
    }

    public LibThirdCommonDialogAlertBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The final 0 is the count of observable local fields, which matches onFieldChange
        // reporting no change for any id.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 12 is the array length, one past the highest slot, 11, in sViewsWithIds; a slot whose
        // view is not in the tree stays null, and so does its field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, LibThirdCommonDialogAlertBinding.sIncludes, LibThirdCommonDialogAlertBinding.sViewsWithIds);
        this.IvvFiveTar = (ImageView) bindings[5];
        this.btnLayout = (LinearLayout) bindings[9];
        this.btnNegative = (Button) bindings[10];
        this.btnPositive = (Button) bindings[11];
        this.content = (LinearLayout) bindings[4];
        this.listView = (ListView) bindings[7];
        this.llDialogAlert = (LinearLayout) bindings[1];
        this.mBottomDividerTag = (View) bindings[8];
        (this.mDialogRootLayout = (FrameLayout) bindings[0]).setTag((Object) null);
        this.message = (TextView) bindings[6];
        this.title = (TextView) bindings[2];
        this.titleDivider = (View) bindings[3];
        this.setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view carrying exactly this layout tag is accepted; a view from another layout, or
        // one with a null tag, fails the equals check and reaches the exception below.
        if ("layout/lib_third_common_dialog_alert_0".equals(view.getTag())) {
            return new LibThirdCommonDialogAlertBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through bind, so
        // the tag check still applies.
        return bind(layoutInflater.inflate(R.layout.lib_third_common_dialog_alert, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        // Unlike the two-argument inflate, this lets the caller supply a parent for layout params
        // and choose whether to attach to it.
        return (LibThirdCommonDialogAlertBinding) DataBindingUtil.inflate(layoutInflater, R.layout.lib_third_common_dialog_alert, viewGroup, attachToParent, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the flags in one locked step, so an invalidateAll that races with this
        // call is either taken now or left pending for the next pass; no view is written here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings has cleared the flags.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // This binding observes no fields, so every change notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and drops the value; nothing is stored and no rebind is
        // requested.
        return true;
    }
}
