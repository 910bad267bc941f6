/*
 * Holds typed references to the views of a cart line item whose root is a SwipeLayout, so item
 * code can reach them without looking them up. The constructor has mapBindings fill a 19-slot
 * array and casts each slot into its field. Slot 0 is the root and slots 1 to 18 are the ids
 * mapped in sViewsWithIds. It observes no fields and keeps no variables. mDirtyFlags therefore
 * only records whether a pass is pending after invalidateAll.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.R;
import com.daimajia.swipe.SwipeLayout;

public class CartItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout goodsAllLayout;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView numAddText;
    @NonNull
    public final LinearLayout numLayout;
    @NonNull
    public final TextView numReduceText;
    @NonNull
    public final TextView goodsNumText;
    @NonNull
    public final TextView goodsNumText1;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView specText;
    @NonNull
    public final LinearLayout proSingleLayout;
    @NonNull
    public final TextView proSingleContent;
    @NonNull
    public final TextView proSingleEdit;
    @NonNull
    public final TextView collectBtn;
    @NonNull
    public final TextView deleteBtn;
    @NonNull
    public final TextView singlePriceText;
    @NonNull
    public final SwipeLayout swipeLayout;
    /**
     * 1 means a pass is pending. It starts at -1L and is touched only under the instance lock.
     */
    private long mDirtyFlags;

    public CartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which is why onFieldChange has only a default case.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 19 slots: the root in 0 plus the 18 views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 19, CartItemBinding.sIncludes, CartItemBinding.sViewsWithIds);
        this.checkBox = (CheckBox) bindings[4];
        this.goodsAllLayout = (LinearLayout) bindings[3];
        this.goodsImage = (ImageView) bindings[5];
        this.goodsName = (TextView) bindings[7];
        this.numAddText = (TextView) bindings[15];
        this.numLayout = (LinearLayout) bindings[12];
        this.numReduceText = (TextView) bindings[13];
        this.goodsNumText = (TextView) bindings[14];
        this.goodsNumText1 = (TextView) bindings[10];
        this.priceText = (TextView) bindings[11];
        this.rightLayout = (LinearLayout) bindings[6];
        this.specText = (TextView) bindings[8];
        this.proSingleLayout = (LinearLayout) bindings[16];
        this.proSingleContent = (TextView) bindings[17];
        this.proSingleEdit = (TextView) bindings[18];
        this.collectBtn = (TextView) bindings[1];
        this.deleteBtn = (TextView) bindings[2];
        this.singlePriceText = (TextView) bindings[9];
        this.swipeLayout = (SwipeLayout) bindings[0];
        // Clears the root's tag, which mapBindings read to locate it.
        this.swipeLayout.setTag(null);
        // Lets the binding be looked up later from the root view.
        this.setRootTag(root);
        // Replaces the -1L start value with 1 and schedules the first pass.
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock, so hasPendingBindings turns false once this pass
            // starts.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        // Schedules executeBindings for later instead of running it now.
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Every change notice returns false, so none triggers a rebind.
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    static {
        // Runs once per class. Moving an id to another slot means changing the matching cast too;
        // for example, cart_item_goods_numtv maps to slot 14, which becomes goodsNumText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCollectBtn, 1);
        sViewsWithIds.put(R.id.mDeleteBtn, 2);
        sViewsWithIds.put(R.id.cart_item_goods_all, 3);
        sViewsWithIds.put(R.id.cart_item_checkbtn, 4);
        sViewsWithIds.put(R.id.cart_item_goods_iv, 5);
        sViewsWithIds.put(R.id.cart_item_goods_rightlay, 6);
        sViewsWithIds.put(R.id.cart_item_goods_name, 7);
        sViewsWithIds.put(R.id.cart_item_goods_spec, 8);
        sViewsWithIds.put(R.id.mSinglePriceTV, 9);
        sViewsWithIds.put(R.id.cart_item_goods_numtv1, 10);
        sViewsWithIds.put(R.id.cart_item_goods_price, 11);
        sViewsWithIds.put(R.id.cart_item_goods_numlay, 12);
        sViewsWithIds.put(R.id.cart_item_goods_numreduce, 13);
        sViewsWithIds.put(R.id.cart_item_goods_numtv, 14);
        sViewsWithIds.put(R.id.cart_item_goods_numadd, 15);
        sViewsWithIds.put(R.id.cart_item_pro_single, 16);
        sViewsWithIds.put(R.id.cart_item_pro_single_content, 17);
        sViewsWithIds.put(R.id.cart_item_pro_single_edit, 18);
    }
}
