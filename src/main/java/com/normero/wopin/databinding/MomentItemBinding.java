/*
 * Gives a moment list item typed access to its views. The static viewIdMap assigns each view id a
 * slot, ViewDataBinding.mapBindings fills an eight-slot array from the root view, and the
 * constructor casts each slot into a public field. Nothing is observed and no variable is stored,
 * so dirtyFlags only records that a rebind was asked for: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without changing any view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.module.view.FGNineImagesLayout;

public class MomentItemBinding extends ViewDataBinding{

    //绑定组件id集合
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    //绑定组件对应布局集
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        //初始化绑定组件数据
        viewIdMap.put(R.id.mDayTV, 1);
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root view; mDayTV above
        // takes 1 and the last id takes 7, so the array needs 8 slots.
        viewIdMap.put(R.id.mYearMonthTV, 2);
        viewIdMap.put(R.id.mContentTV, 3);
        viewIdMap.put(R.id.mImagesLayout, 4);
        viewIdMap.put(R.id.mVideoplayer, 5);
        viewIdMap.put(R.id.mVideoImg, 6);
        viewIdMap.put(R.id.mIconShareBtn, 7);
    }

    //初始化内容数据赋值
    private long dirtyFlags = -1L;
    //绑定组件
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView dayTv;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final FGNineImagesLayout imagesLayout;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final RelativeLayout videoLayout;
    @NonNull
    public final TextView yearMonthTv;
    @NonNull
    private final LinearLayout rootLayout;
    //构造方法
    public MomentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        //数据绑定赋值
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        // Each index must match viewIdMap: mContentTV was given 3, so bindings[3] becomes
        // contentTv, and a view whose real type differs from its cast throws ClassCastException
        // here.
        this.contentTv = (TextView) bindings[3];
        this.dayTv = (TextView) bindings[1];
        this.shareIcon = (ImageView) bindings[7];
        this.imagesLayout = (FGNineImagesLayout) bindings[4];
        this.videoImage = (ImageView) bindings[6];
        this.videoLayout = (RelativeLayout) bindings[5];
        this.yearMonthTv = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Leaves the new binding dirty, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 1 is the only bit this class uses.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, both the initial -1 and the 1 written by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and any value.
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
        // Reads and zeroes the flags in one locked step, so hasPendingBindings turns false; no
        // view is updated here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }


}
