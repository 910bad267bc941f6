/*
 * Maps the views of a large layout into fields once, in the constructor: a collapsing toolbar that
 * holds an included top bar, a coordinator and app bar, an image ViewPager with an index label,
 * price, exchange, coupon and promotion sections, a web container and a row of action buttons. The
 * static block's tables tell mapBindings which slot each view fills. No expressions are bound, so
 * the dirty flags only mark a whole-top-bar change (0x1) or a full invalidation (0x2).
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * actionbar binding, so the two refresh together.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;

public class GoodDetailsFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView addToCartBtn;
    @NonNull
    public final AppBarLayout mAppBarLayout;
    @NonNull
    public final ImageView couponEntryView;
    @NonNull
    public final XRecyclerView couponListView;
    @NonNull
    public final View couponDivider;
    @NonNull
    public final LinearLayout couponLayout;
    @NonNull
    public final CoordinatorLayout mCoordinatorLayout;
    @NonNull
    public final TextView discountTv;
    @NonNull
    public final TextView mktPriceTv;
    @NonNull
    public final TextView goodsNameTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final ImageView favoriteBtn;
    @NonNull
    public final ImageView cartBtn;
    @NonNull
    public final ImageView serviceBtn;
    @NonNull
    public final TextView buyNowBtn;
    @NonNull
    public final View promotionDivider;
    @NonNull
    public final LinearLayout promotionLayout;
    @NonNull
    public final TextView promotionTv;
    @Nullable
    public final LibThirdTopBarBinding actionbar;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final TextView galleryIndexTv;
    @NonNull
    public final ViewPager galleryViewPager;
    @NonNull
    public final LinearLayout exchangeLayout;
    @NonNull
    public final TextView exchangeMktPriceTv;
    @NonNull
    public final TextView exchangePointTv;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final CollapsingToolbarLayout mCollapsingToolbar;
    // runtime
    private long mDirtyFlags = -1;

    public GoodDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the top bar, which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // 29 slots: 0 is the root, 1 the collapsing toolbar that sIncludes names as the include's
        // parent, 2 the top bar binding, and 3 to 28 the ids in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // The pager and its index label come from R.id.gallery_vp (slot 6) and
        // R.id.galleryIndex_tv (slot 7).
        this.galleryIndexTv = (TextView) bindings[7];
        this.galleryViewPager = (ViewPager) bindings[6];
        // From R.id.mAddCarBtn, slot 27.
        this.addToCartBtn = (TextView) bindings[27];
        this.mAppBarLayout = (AppBarLayout) bindings[4];
        // Coupon section: R.id.mBonusGoIV (18) is couponEntryView, R.id.mBonusList (17)
        // couponListView, R.id.mBounsDivider (19) couponDivider and R.id.mBounsLayout (16)
        // couponLayout.
        this.couponEntryView = (ImageView) bindings[18];
        this.couponListView = (XRecyclerView) bindings[17];
        this.couponDivider = (View) bindings[19];
        this.couponLayout = (LinearLayout) bindings[16];
        // Slot 1 is not in sViewsWithIds; mapBindings reaches it because sIncludes lists it as the
        // parent of the include.
        this.mCollapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        // Its lookup tag is cleared, as is the root's.
        this.mCollapsingToolbar.setTag(null);
        this.mCoordinatorLayout = (CoordinatorLayout) bindings[3];
        // R.id.mDiscountTV (9), R.id.mGoodAmountTV (12), R.id.mGoodNameTV (8) and
        // R.id.mGoodPriceTV (11) fill discountTv, mktPriceTv, goodsNameTv and priceTv.
        this.discountTv = (TextView) bindings[9];
        this.mktPriceTv = (TextView) bindings[12];
        this.goodsNameTv = (TextView) bindings[8];
        this.priceTv = (TextView) bindings[11];
        // Exchange section: R.id.mIntegralLayout (13), R.id.mIntegralPriceTV (15) as
        // exchangeMktPriceTv and R.id.mIntegralTV (14) as exchangePointTv.
        this.exchangeLayout = (LinearLayout) bindings[13];
        this.exchangeMktPriceTv = (TextView) bindings[15];
        this.exchangePointTv = (TextView) bindings[14];
        // Action row: R.id.mLikeBtn (25) is favoriteBtn, R.id.mLookCarBtn (26) cartBtn,
        // R.id.mMessageBtn (24) serviceBtn and R.id.mPayBtn (28) buyNowBtn.
        this.favoriteBtn = (ImageView) bindings[25];
        this.cartBtn = (ImageView) bindings[26];
        this.serviceBtn = (ImageView) bindings[24];
        this.buyNowBtn = (TextView) bindings[28];
        // From R.id.mPriceLayout, slot 10.
        this.priceLayout = (LinearLayout) bindings[10];
        // Promotion section: R.id.mPromotionDivider (22), R.id.mPromotionLayout (20) and
        // R.id.mPromotionTV (21).
        this.promotionDivider = (View) bindings[22];
        this.promotionLayout = (LinearLayout) bindings[20];
        this.promotionTv = (TextView) bindings[21];
        this.actionbar = (LibThirdTopBarBinding) bindings[2];
        // Makes this binding the actionbar's container, so the actionbar's rebind requests go
        // through this binding.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // R.id.swiperefresh fills slot 5 and R.id.webLayout slot 23; here the web container is
        // cast to FrameLayout, so the layout must declare that type there or the cast fails.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.webContainer = (FrameLayout) bindings[23];
        // Lets the binding be looked up from the root view.
        setRootTag(root);
        // Runs after all fields are set, because invalidateAll calls actionbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full refresh and drops any pending 0x1 bit, since one pass clears
                // both.
                mDirtyFlags = 0x2L;
        }
        actionbar.invalidateAll();
        // Requested after the actionbar is invalidated, so one scheduled pass serves both
        // bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included top bar observes under the same lifecycle owner as this binding.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(LibThirdTopBarBinding DataBinding, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other id returns false.
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under one lock, so a change during the pass sets its bit again for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here, so the pass only runs the actionbar's pending bindings.
        executeBindingsOn(actionbar);
    }
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        // Sized to all 29 slots, matching the count passed to mapBindings.
        sIncludes = new IncludedLayouts(29);
        // The include sits inside slot 1, the collapsing toolbar, rather than the root, and its
        // binding is stored in slot 2, which is why the constructor reads actionbar from
        // bindings[2].
        sIncludes.setIncludes(1, 
            new String[] {"lib_third_top_bar"},
            new int[] {2},
            new int[] {R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids run in slot order from 3 to 28; adding a view needs a new entry here, a larger count
        // in both IncludedLayouts and mapBindings, and a new cast in the constructor.
        sViewsWithIds.put(R.id.mCoordinatorLayout, 3);
        sViewsWithIds.put(R.id.mAppBarLayout, 4);
        sViewsWithIds.put(R.id.swiperefresh, 5);
        sViewsWithIds.put(R.id.gallery_vp, 6);
        sViewsWithIds.put(R.id.galleryIndex_tv, 7);
        sViewsWithIds.put(R.id.mGoodNameTV, 8);
        sViewsWithIds.put(R.id.mDiscountTV, 9);
        sViewsWithIds.put(R.id.mPriceLayout, 10);
        sViewsWithIds.put(R.id.mGoodPriceTV, 11);
        sViewsWithIds.put(R.id.mGoodAmountTV, 12);
        sViewsWithIds.put(R.id.mIntegralLayout, 13);
        sViewsWithIds.put(R.id.mIntegralTV, 14);
        sViewsWithIds.put(R.id.mIntegralPriceTV, 15);
        sViewsWithIds.put(R.id.mBounsLayout, 16);
        sViewsWithIds.put(R.id.mBonusList, 17);
        sViewsWithIds.put(R.id.mBonusGoIV, 18);
        sViewsWithIds.put(R.id.mBounsDivider, 19);
        sViewsWithIds.put(R.id.mPromotionLayout, 20);
        sViewsWithIds.put(R.id.mPromotionTV, 21);
        sViewsWithIds.put(R.id.mPromotionDivider, 22);
        sViewsWithIds.put(R.id.webLayout, 23);
        sViewsWithIds.put(R.id.mMessageBtn, 24);
        sViewsWithIds.put(R.id.mLikeBtn, 25);
        sViewsWithIds.put(R.id.mLookCarBtn, 26);
        sViewsWithIds.put(R.id.mAddCarBtn, 27);
        sViewsWithIds.put(R.id.mPayBtn, 28);
    }
}
