/*
 * Holds eight text views, two image views and a LinearLayout found inside a root RelativeLayout;
 * the constructor locates them once with mapBindings, using the id table in the static block. No
 * expression is bound and no field is observed, so the one dirty bit just marks an invalidation
 * still waiting for executeBindings, which only clears it.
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

public class GoodDetailsSpecificationFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final TextView addToCartTv;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final LinearLayout specContainer;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final TextView goodsNameTv;
    @NonNull
    public final TextView mktPriceTv;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    public final TextView minusBtn;
    @NonNull
    public final TextView plusBtn;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView specTv;
    @NonNull
    public final ImageView goodsImageIv;
    // runtime
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings reports true until the scheduled pass
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked clear is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // this layout has no bound expressions
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public GoodDetailsSpecificationFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Twelve slots: 0 is the root and 1 to 11 come from sViewsWithIds. Several ids differ from
        // field names; for example, R.id.minus_ib maps to slot 8 as minusBtn and R.id.count_et to
        // 9 as countTv.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // From R.id.addToCartTv, slot 11.
        this.addToCartTv = (TextView) bindings[11];
        this.countTv = (TextView) bindings[9];
        // R.id.goodsSpecLl (7) is specContainer and R.id.mCloseBtn (6) is closeBtn.
        this.specContainer = (LinearLayout) bindings[7];
        this.closeBtn = (ImageView) bindings[6];
        // R.id.mNameTV (2) and R.id.mNeedPayMoneyTv (3) become goodsNameTv and mktPriceTv.
        this.goodsNameTv = (TextView) bindings[2];
        this.mktPriceTv = (TextView) bindings[3];
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the root's lookup tag after mapBindings has found it.
        this.mRootLayout.setTag(null);
        this.minusBtn = (TextView) bindings[8];
        // From R.id.plus_ib, slot 10; plusBtn and minusBtn are cast to TextView, so the layout
        // must declare a TextView or subclass there or the cast fails.
        this.plusBtn = (TextView) bindings[10];
        // R.id.price_tv (4) and R.id.sn_tv (5) become priceTv and specTv.
        this.priceTv = (TextView) bindings[4];
        this.specTv = (TextView) bindings[5];
        // From R.id.thumbnailIv, slot 1.
        this.goodsImageIv = (ImageView) bindings[1];
        // Lets the binding be fetched back from the root view.
        setRootTag(root);
        invalidateAll();
    }
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The stored value, not the order of the puts, picks the slot each id's view lands in.
        sViewsWithIds.put(R.id.thumbnailIv, 1);
        sViewsWithIds.put(R.id.mNameTV, 2);
        sViewsWithIds.put(R.id.mNeedPayMoneyTv, 3);
        sViewsWithIds.put(R.id.price_tv, 4);
        sViewsWithIds.put(R.id.sn_tv, 5);
        sViewsWithIds.put(R.id.mCloseBtn, 6);
        sViewsWithIds.put(R.id.goodsSpecLl, 7);
        sViewsWithIds.put(R.id.minus_ib, 8);
        sViewsWithIds.put(R.id.count_et, 9);
        sViewsWithIds.put(R.id.plus_ib, 10);
        sViewsWithIds.put(R.id.addToCartTv, 11);
    }
}
