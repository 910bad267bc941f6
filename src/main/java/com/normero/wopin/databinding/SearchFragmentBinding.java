/*
 * Exposes the search screen's views as typed final fields: a search box with a clear button,
 * hot-key and history flow layouts, a result container with a list, and an empty view. The
 * constructor has mapBindings walk the view tree once and place each id-tagged view at its slot
 * from the static table, with the root at slot 0; no layout is included and no field is observed.
 * dirtyFlags holds a single bit 0x1, set by invalidateAll and cleared by executeBindings, which
 * has no layout expressions to evaluate.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.normero.wopin.R;

public class SearchFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // No included layouts, so mapBindings relies on the id table alone.
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indexes the constructor reads; nine views plus the root give
        // the 10 slots passed to mapBindings.
        viewsWithIds.put(R.id.mSearchET, 1);
        viewsWithIds.put(R.id.mSearchClearBtn, 2);
        viewsWithIds.put(R.id.mSearchLayout, 3);
        viewsWithIds.put(R.id.mHotFlowLayout, 4);
        viewsWithIds.put(R.id.mHistoryClearBtn, 5);
        viewsWithIds.put(R.id.mHistoryFlowLayout, 6);
        viewsWithIds.put(R.id.mListLayout, 7);
        viewsWithIds.put(R.id.noDataLayout, 8);
        viewsWithIds.put(R.id.mRecycler, 9);
    }
    @NonNull
    public final android.widget.ImageView clearHistoryButton;
    @NonNull
    public final com.normero.wopin.module.view.FlowLayout historyLayout;
    @NonNull
    public final com.normero.wopin.module.view.FlowLayout hotKeyLayout;
    @NonNull
    public final android.widget.FrameLayout resultLayout;
    @NonNull
    public final com.normero.mvp.lib.base.listview.TRecyclerView searchList;
    @NonNull
    public final android.widget.TextView backButton;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.support.v4.widget.NestedScrollView keywordLayout;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public SearchFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observer slots, since nothing here is observed; onFieldChange accordingly
        // returns false for every input.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.clearHistoryButton = (android.widget.ImageView) bindings[5];
        this.historyLayout = (com.normero.wopin.module.view.FlowLayout) bindings[6];
        this.hotKeyLayout = (com.normero.wopin.module.view.FlowLayout) bindings[4];
        this.resultLayout = (android.widget.FrameLayout) bindings[7];
        this.searchList = (com.normero.mvp.lib.base.listview.TRecyclerView) bindings[9];
        this.backButton = (android.widget.TextView) bindings[2];
        this.searchEdit = (android.widget.EditText) bindings[1];
        this.keywordLayout = (android.support.v4.widget.NestedScrollView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag leaves it free for setRootTag, which stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.emptyView = (android.widget.LinearLayout) bindings[8];
        setRootTag(root);
        // Sets bit 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while bit 0x1 is still set; there is no contained binding to ask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; nothing else follows, so a rebind only
        // empties dirtyFlags.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
