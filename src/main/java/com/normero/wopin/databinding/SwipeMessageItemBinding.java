/*
 * Holds the views of one swipeable message row: a SwipeLayout root containing a delete TextView
 * plus avatar, name, content, time and icon views, each found by id in a single mapBindings walk.
 * No variables or observed fields exist, so the public fields are the only way to fill the row.
 * The single dirty bit, 0x1, merely marks that the first pass is due.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.daimajia.swipe.SwipeLayout;
import com.normero.wopin.R;

/**
 * Binding for notification_comment_list_item: a reply or like message; swiping reveals delete.
 */
public class SwipeMessageItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The delete button is given index 1 and the other views 2 to 6, matching the
        // constructor's casts.
        sViewsWithIds.put(R.id.mDeleteBtn, 1);
        sViewsWithIds.put(R.id.mAvatarIv, 2);
        sViewsWithIds.put(R.id.mNameTv, 3);
        sViewsWithIds.put(R.id.mContentTv, 4);
        sViewsWithIds.put(R.id.mTimeTv, 5);
        sViewsWithIds.put(R.id.mIconIv, 6);
    }

    @NonNull
    private final SwipeLayout mboundView0;
    @NonNull
    public final TextView deleteBtn;
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final ImageView iconIv;
    private long mDirtyFlags = -1;

    public SwipeMessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the SwipeLayout root at 0 and the six id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (SwipeLayout) bindings[0];
        // Clears the mapping tag on the root; the SwipeLayout itself stays private and is reached
        // through getRoot().
        this.mboundView0.setTag(null);
        this.deleteBtn = (TextView) bindings[1];
        this.avatarIv = (ImageView) bindings[2];
        this.nameTv = (TextView) bindings[3];
        this.contentTv = (TextView) bindings[4];
        this.timeTv = (TextView) bindings[5];
        this.iconIv = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Requests a fresh pass; since nothing is bound, that pass only resets this flag.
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
        // Empty because no local field was reserved in the constructor, so no id can match.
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
