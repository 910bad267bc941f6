/*
 * Wraps the points info screen: a scrolling root holding a points total, a sign-in block, an
 * invite count, four rule texts and two action labels, all as typed fields. One mapBindings call
 * returns thirteen slot-indexed views, which the constructor casts into final fields in slot
 * order. Nothing is bound from data, so invalidateAll and executeBindings just set and clear a
 * single dirty bit. Text and click handling must be applied to the fields by whoever holds the
 * binding.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.normero.wopin.R;

/**
 * Binding for integral_info_fragment: points balance, daily sign-in and the points rules.
 */
public class IntegralInfoFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads it from. Slot 12 is the highest, so
        // mapBindings is asked for 13 entries, and renumbering these entries needs matching
        // changes to the casts.
        sViewsWithIds.put(R.id.mPointsText, 1);
        sViewsWithIds.put(R.id.mSignLayout, 2);
        sViewsWithIds.put(R.id.mSignImage, 3);
        sViewsWithIds.put(R.id.mSignText, 4);
        sViewsWithIds.put(R.id.mSignDaysText, 5);
        sViewsWithIds.put(R.id.mInviteCountText, 6);
        sViewsWithIds.put(R.id.mRegisterRuleText, 7);
        sViewsWithIds.put(R.id.mSignRuleText, 8);
        sViewsWithIds.put(R.id.mReferrerRuleText, 9);
        // The referrer and invite buttons are read as TextView, so the layout may use a TextView
        // or any subclass of it, such as a Button, at these ids.
        sViewsWithIds.put(R.id.mReferrerButton, 10);
        sViewsWithIds.put(R.id.mShareRuleText, 11);
        sViewsWithIds.put(R.id.mInviteButton, 12);
    }

    /**
     * The root is a ScrollView, and its tag is cleared after mapping so the view's tag is free.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final LinearLayout signLayout;
    @NonNull
    public final ImageView signImage;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView signDaysText;
    @NonNull
    public final TextView inviteCountText;
    @NonNull
    public final TextView registerRuleText;
    @NonNull
    public final TextView signRuleText;
    @NonNull
    public final TextView referrerRuleText;
    @NonNull
    public final TextView referrerButton;
    @NonNull
    public final TextView shareRuleText;
    @NonNull
    public final TextView inviteButton;
    private long mDirtyFlags = -1;

    public IntegralInfoFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 12 in one walk from root, with slot 0 always holding root itself.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pointsText = (TextView) bindings[1];
        this.signLayout = (LinearLayout) bindings[2];
        this.signImage = (ImageView) bindings[3];
        this.signText = (TextView) bindings[4];
        this.signDaysText = (TextView) bindings[5];
        this.inviteCountText = (TextView) bindings[6];
        this.registerRuleText = (TextView) bindings[7];
        this.signRuleText = (TextView) bindings[8];
        this.referrerRuleText = (TextView) bindings[9];
        this.referrerButton = (TextView) bindings[10];
        this.shareRuleText = (TextView) bindings[11];
        this.inviteButton = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this binding, the same lock executeBindings uses, so a check from another
        // thread sees the latest value of the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
