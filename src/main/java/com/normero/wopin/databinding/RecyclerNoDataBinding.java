/*
 * Gives a list screen typed access to a recycler view and its empty-state views. The static map
 * sends three view ids to slots 1 to 3, mapBindings fills a four-slot array whose slot 0 is the
 * root FrameLayout, and the constructor casts each slot into a field. No fields are observed and
 * no variables kept, so dirtyFlags just marks a pending rebind, which executeBindings clears
 * without changing any view.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;

public class RecyclerNoDataBinding extends ViewDataBinding{

    //绑定组件id集合
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    //绑定组件对应布局集
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        //初始化绑定组件数据
        viewIdMap.put(R.id.noData_tv, 1);
        // Slots follow the put order: noData_tv got 1, this hint id gets 2, and mRecycler gets 3.
        viewIdMap.put(R.id.nodata_hint, 2);
        viewIdMap.put(R.id.mRecycler, 3);
    }

    //初始化内容数据赋值
    private long dirtyFlags = -1L;
    //绑定组件
    @NonNull
    public final TRecyclerView recyclerView;
    @NonNull
    private final FrameLayout rootLayout;
    public final @NonNull
    LinearLayout noDataLayout;
    @NonNull
    public final TextView noDataHint;
    //构造方法
    public RecyclerNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        //数据绑定赋值
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        // mRecycler was given slot 3, so this cast needs that view to be a TRecyclerView.
        this.recyclerView = (TRecyclerView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The view under noData_tv, slot 1, is cast to LinearLayout and held as the empty-state
        // container, while slot 2 is the hint text.
        this.noDataLayout = (LinearLayout) bindings[1];
        this.noDataHint = (TextView) bindings[2];
        this.setRootTag(root);
        // Ends construction with flags set to 1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending: -1 at first, 1 after invalidateAll, 0 after executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags while holding the lock, so hasPendingBindings then returns
        // false; no view is set.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }


}
