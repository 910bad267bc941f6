/*
 * Gives typed access to the views of an item layout under a RelativeLayout root: a like button, a
 * thumbnail, a name, several price, amount and discount texts, and the layouts that group them.
 * The constructor maps the inflated tree into a 14-slot array, copies each slot into a final
 * field, then schedules a first rebind. No data is bound here. Callers set texts and images
 * through the public fields, and the root field stays private.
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

public class GoodItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers 1 to 13 are slots in the mapBindings array. Slot 0 is reserved for the root,
        // which is why the array size below is 14.
        sViewsWithIds.put(R.id.mLikeBtn, 1);
        sViewsWithIds.put(R.id.mContentLayout, 2);
        sViewsWithIds.put(R.id.thumbnail_iv, 3);
        sViewsWithIds.put(R.id.mTopDiscountTV, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
        sViewsWithIds.put(R.id.mPriceLayout, 6);
        sViewsWithIds.put(R.id.mGoodPriceTV, 7);
        sViewsWithIds.put(R.id.mGoodAmountTV, 8);
        sViewsWithIds.put(R.id.mIntegralLayout, 9);
        sViewsWithIds.put(R.id.mIntegralTV, 10);
        sViewsWithIds.put(R.id.mIntegralPriceTV, 11);
        sViewsWithIds.put(R.id.mDiscountTV, 12);
        sViewsWithIds.put(R.id.mDescriptionTV, 13);
    }
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView goodAmountView;
    @NonNull
    public final TextView goodPriceView;
    @NonNull
    public final LinearLayout integralLayout;
    @NonNull
    public final TextView integralPriceView;
    @NonNull
    public final TextView integralTextView;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView topDiscountView;
    /**
     * This field is private. Outside code reaches the same view through getRoot() on the base
     * class.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView thumbnailView;
    /**
     * Starts at -1, so every bit reads as dirty. The constructor's invalidateAll then narrows it
     * to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public GoodItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // If a view in the layout has a different type from its field's cast, the casts below
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[2];
        this.descriptionView = (TextView) bindings[13];
        this.discountView = (TextView) bindings[12];
        this.goodAmountView = (TextView) bindings[8];
        this.goodPriceView = (TextView) bindings[7];
        this.integralLayout = (LinearLayout) bindings[9];
        this.integralPriceView = (TextView) bindings[11];
        this.integralTextView = (TextView) bindings[10];
        this.likeButton = (ImageView) bindings[1];
        this.priceLayout = (LinearLayout) bindings[6];
        this.topDiscountView = (TextView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root so it can be reused.
        this.root.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.thumbnailView = (ImageView) bindings[3];
        // This passes the View parameter, not the field of the same name. It stores this binding
        // on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Must run last, after every field is set. It sets the dirty bit and requests a rebind, so
        // hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so a concurrent
        // invalidation is not half-applied. No bound expressions follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 0x1, so this returns true. After
            // executeBindings it is 0, and the method falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so no field change ever triggers a rebind.
        return false;
    }
}
