/*
 * Data binding class for an article panel holding an XRecyclerView and eight TextViews under a
 * LinearLayout root. The constructor maps the views into a ten-slot array, casts each by its slot
 * number and invalidates once; because the layout has no variables, a rebind has nothing to set
 * and only clears the dirty flag. Callers fill the recycler and the texts through the public
 * fields.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

/**
 * Binding for pannel_article_root_item: a gallery of articles with the selected one described below.
 */
public class ArticleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 9 match the casts in the constructor; reordering them here without
        // changing the casts breaks those casts with ClassCastException.
        sViewsWithIds.put(R.id.mRecycler, 1);
        sViewsWithIds.put(R.id.mNameTV, 2);
        sViewsWithIds.put(R.id.mIndexTV, 3);
        sViewsWithIds.put(R.id.mSizeTV, 4);
        sViewsWithIds.put(R.id.mTagListTV, 5);
        sViewsWithIds.put(R.id.mTitleTV, 6);
        sViewsWithIds.put(R.id.mContentTV, 7);
        sViewsWithIds.put(R.id.mLookNumTV, 8);
        sViewsWithIds.put(R.id.mCommentNumTV, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recycler;
    @NonNull
    public final TextView nameTV;
    @NonNull
    public final TextView indexTV;
    @NonNull
    public final TextView sizeTV;
    @NonNull
    public final TextView tagListTV;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final TextView contentTV;
    @NonNull
    public final TextView lookNumTV;
    @NonNull
    public final TextView commentNumTV;
    private long mDirtyFlags = -1;

    public ArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: index 0 is the root, and 1 to 9 are the views mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The layout must declare the library's XRecyclerView at mRecycler for this cast to hold.
        this.recycler = (XRecyclerView) bindings[1];
        this.nameTV = (TextView) bindings[2];
        this.indexTV = (TextView) bindings[3];
        this.sizeTV = (TextView) bindings[4];
        this.tagListTV = (TextView) bindings[5];
        this.titleTV = (TextView) bindings[6];
        this.contentTV = (TextView) bindings[7];
        this.lookNumTV = (TextView) bindings[8];
        this.commentNumTV = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit, after which requestRebind schedules executeBindings.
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
        // No observed fields: with no cases, nothing marks the binding dirty after creation.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This reset is all a rebind does, since no view is bound to data.
            mDirtyFlags = 0;
        }
    }
}
