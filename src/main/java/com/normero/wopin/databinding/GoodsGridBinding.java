/*
 * Wraps a goods row layout, exposing each column's picture, discount label, like icon, name,
 * description, price and amount as typed fields. The constructor resolves all 18 slots in one
 * mapBindings call and copies them into final fields by slot number, so the static id table and
 * the casts must stay in step. No data is bound here: invalidateAll and executeBindings only set
 * and clear the dirty flag. Any text or image must therefore be set on the fields directly.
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
 * Binding for pannel_goods_item: two goods side by side, or one with an empty second column.
 */
public class GoodsGridBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in two blocks of eight, one per column, in the same order: layout, image,
        // discount, like, name, description, price, amount. A second-column slot is the
        // first-column slot plus eight, e.g. mGoodPrice01TV is 7 and mGoodPrice02TV is 15.
        sViewsWithIds.put(R.id.mGood01Layout, 1);
        sViewsWithIds.put(R.id.mGood01IV, 2);
        sViewsWithIds.put(R.id.mTopDiscount01TV, 3);
        sViewsWithIds.put(R.id.mLike01Btn, 4);
        sViewsWithIds.put(R.id.mGood01NameTV, 5);
        sViewsWithIds.put(R.id.mDescription01TV, 6);
        sViewsWithIds.put(R.id.mGoodPrice01TV, 7);
        sViewsWithIds.put(R.id.mGoodAmount01TV, 8);
        sViewsWithIds.put(R.id.mGood02Layout, 9);
        sViewsWithIds.put(R.id.mGood02IV, 10);
        sViewsWithIds.put(R.id.mTopDiscount02TV, 11);
        sViewsWithIds.put(R.id.mLike02Btn, 12);
        sViewsWithIds.put(R.id.mGood02NameTV, 13);
        sViewsWithIds.put(R.id.mDescription02TV, 14);
        sViewsWithIds.put(R.id.mGoodPrice02TV, 15);
        sViewsWithIds.put(R.id.mGoodAmount02TV, 16);
        // The highest slot is 17, which is why mapBindings below is asked for 18 entries; adding
        // an id needs both a new slot and a larger count.
        sViewsWithIds.put(R.id.mGood03Layout, 17);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout good01Layout;
    @NonNull
    public final ImageView good01IV;
    @NonNull
    public final TextView topDiscount01TV;
    @NonNull
    public final ImageView like01Btn;
    @NonNull
    public final TextView good01NameTV;
    @NonNull
    public final TextView description01TV;
    @NonNull
    public final TextView goodPrice01TV;
    @NonNull
    public final TextView goodAmount01TV;
    @NonNull
    public final LinearLayout good02Layout;
    @NonNull
    public final ImageView good02IV;
    @NonNull
    public final TextView topDiscount02TV;
    @NonNull
    public final ImageView like02Btn;
    @NonNull
    public final TextView good02NameTV;
    @NonNull
    public final TextView description02TV;
    @NonNull
    public final TextView goodPrice02TV;
    @NonNull
    public final TextView goodAmount02TV;
    /**
     * Typed as a plain View, so the cast in the constructor holds whatever widget class the layout
     * uses at this id.
     */
    @NonNull
    public final View good03Layout;
    private long mDirtyFlags = -1;

    public GoodsGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns views indexed by slot, with slot 0 holding
        // root itself.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.good01Layout = (LinearLayout) bindings[1];
        this.good01IV = (ImageView) bindings[2];
        this.topDiscount01TV = (TextView) bindings[3];
        this.like01Btn = (ImageView) bindings[4];
        this.good01NameTV = (TextView) bindings[5];
        this.description01TV = (TextView) bindings[6];
        this.goodPrice01TV = (TextView) bindings[7];
        this.goodAmount01TV = (TextView) bindings[8];
        this.good02Layout = (LinearLayout) bindings[9];
        this.good02IV = (ImageView) bindings[10];
        this.topDiscount02TV = (TextView) bindings[11];
        this.like02Btn = (ImageView) bindings[12];
        this.good02NameTV = (TextView) bindings[13];
        this.description02TV = (TextView) bindings[14];
        this.goodPrice02TV = (TextView) bindings[15];
        this.goodAmount02TV = (TextView) bindings[16];
        // A cast that does not match the view's real class throws ClassCastException here, at
        // construction.
        this.good03Layout = (View) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so the dirty flag stays set until
        // that pass.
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
