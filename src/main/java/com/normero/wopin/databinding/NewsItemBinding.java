/*
 * Holds typed references to the views of one row: a logo image, a title, a status image, a
 * divider, content text and a date. The constructor maps a 7-slot array once with mapBindings,
 * casts each slot into its field, and calls invalidateAll. There is no include and no bound
 * expression, so a binding pass only clears a single dirty bit and callers fill the views through
 * the public fields.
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
import android.widget.TextView;
import com.normero.wopin.R;

/**
 * Binding for notification_system_list_item: one message category with its latest message.
 */
public class NewsItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included, so null is passed through to mapBindings.
        sIncludes = null;
        // Ids fill slots 1 to 6 in view order; the LinearLayout root is slot 0 and needs no entry.
        sViewsWithIds = new SparseIntArray();
        // Each slot must match its bindings[] read in the constructor. mDateTv at 6 is the
        // highest, giving the count of 7.
        sViewsWithIds.put(R.id.mLogoIv, 1);
        sViewsWithIds.put(R.id.mTitleTv, 2);
        sViewsWithIds.put(R.id.mStatusIv, 3);
        sViewsWithIds.put(R.id.mDividerView, 4);
        sViewsWithIds.put(R.id.mContentTv, 5);
        sViewsWithIds.put(R.id.mDateTv, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView logoIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ImageView statusIv;
    /**
     * Typed as plain View, so only View methods such as visibility apply to it.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView dateTv;
    /**
     * Only bit 0x1 is used, set by invalidateAll; the -1 start value is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public NewsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, as there is no child binding.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logoIv = (ImageView) bindings[1];
        this.titleTv = (TextView) bindings[2];
        this.statusIv = (ImageView) bindings[3];
        this.dividerView = (View) bindings[4];
        this.contentTv = (TextView) bindings[5];
        this.dateTv = (TextView) bindings[6];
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
        // No cases, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the entire pass; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
