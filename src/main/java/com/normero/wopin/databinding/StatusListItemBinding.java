/*
 * Holds the views of one list row: a root LinearLayout with a title TextView, a status ImageView,
 * a content TextView, a go ImageView and a date TextView, each found by id in a single mapBindings
 * walk. The layout declares no variables, so the row's text and images are set from outside
 * through these public fields. The binding itself only clears its 0x1 dirty bit when a pass runs.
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
 * Binding for notification_recommend_list_item: one notice with a read mark and an open arrow.
 */
public class StatusListItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 5 in the same order as the constructor's casts; reordering one
        // without the other would cast the wrong view.
        sViewsWithIds.put(R.id.mTitleTv, 1);
        sViewsWithIds.put(R.id.mStatusIv, 2);
        sViewsWithIds.put(R.id.mContentTv, 3);
        sViewsWithIds.put(R.id.mGoIv, 4);
        sViewsWithIds.put(R.id.mDateTv, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ImageView statusIv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final ImageView goIv;
    @NonNull
    public final TextView dateTv;
    private long mDirtyFlags = -1;

    public StatusListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv = (TextView) bindings[1];
        this.statusIv = (ImageView) bindings[2];
        this.contentTv = (TextView) bindings[3];
        this.goIv = (ImageView) bindings[4];
        this.dateTv = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 0x1, the only flag, so hasPendingBindings reports true until the next pass.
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
        // No local fields are observed, so every change notice returns false.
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
