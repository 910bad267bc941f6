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

/**
 * Holds the goods details layout's views, found once at construction: the gallery pager, price,
 * integral, bonus and promotion sections, and the bottom buttons. It also holds the included top
 * bar binding, which receives invalidation, pending checks and the lifecycle owner.
 */
public class GoodDetailsFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView mAddCarBtn;
    @NonNull
    public final AppBarLayout mAppBarLayout;
    @NonNull
    public final ImageView mBonusGoIV;
    @NonNull
    public final XRecyclerView mBonusList;
    @NonNull
    public final View mBounsDivider;
    @NonNull
    public final LinearLayout mBounsLayout;
    @NonNull
    public final CoordinatorLayout mCoordinatorLayout;
    @NonNull
    public final TextView mDiscountTV;
    @NonNull
    public final TextView mGoodAmountTV;
    @NonNull
    public final TextView mGoodNameTV;
    @NonNull
    public final TextView mGoodPriceTV;
    @NonNull
    public final ImageView mLikeBtn;
    @NonNull
    public final ImageView mLookCarBtn;
    @NonNull
    public final ImageView mMessageBtn;
    @NonNull
    public final TextView mPayBtn;
    @NonNull
    public final View mPromotionDivider;
    @NonNull
    public final LinearLayout mPromotionLayout;
    @NonNull
    public final TextView mPromotionTV;
    @Nullable
    public final LibThirdTopBarBinding includedTopBar;
    @NonNull
    public final SwipeRefreshLayout mSwipeRefresh;
    @NonNull
    public final FrameLayout mWebLayout;
    @NonNull
    public final TextView mGalleryIndexTV;
    @NonNull
    public final ViewPager mGalleryVP;
    @NonNull
    public final LinearLayout mIntegralLayout;
    @NonNull
    public final TextView mIntegralPriceTV;
    @NonNull
    public final TextView mIntegralTV;
    @NonNull
    public final LinearLayout mPriceLayout;
    @NonNull
    public final CollapsingToolbarLayout mCollapsingToolbar;
    // runtime
    private long mDirtyFlags = -1;

    public GoodDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 reserves observed local field 0 for the included top bar.
        super(bindingComponent, root, 1);
        // 29 slots: 0 root, 1 collapsing toolbar, 2 top bar include, and 3 to 28 the ids in
        // sViewsWithIds. This count and IncludedLayouts(29) must change together.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        this.mGalleryIndexTV = (TextView) bindings[7];
        this.mGalleryVP = (ViewPager) bindings[6];
        this.mAddCarBtn = (TextView) bindings[27];
        this.mAppBarLayout = (AppBarLayout) bindings[4];
        this.mBonusGoIV = (ImageView) bindings[18];
        this.mBonusList = (XRecyclerView) bindings[17];
        // Slot 19 is a plain View, as is slot 22 below.
        this.mBounsDivider = (View) bindings[19];
        this.mBounsLayout = (LinearLayout) bindings[16];
        this.mCollapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        // The collapsing toolbar has no id in sViewsWithIds, yet it has a slot because it holds
        // the include. Its tag is cleared here like the root's.
        this.mCollapsingToolbar.setTag(null);
        this.mCoordinatorLayout = (CoordinatorLayout) bindings[3];
        this.mDiscountTV = (TextView) bindings[9];
        this.mGoodAmountTV = (TextView) bindings[12];
        this.mGoodNameTV = (TextView) bindings[8];
        this.mGoodPriceTV = (TextView) bindings[11];
        this.mIntegralLayout = (LinearLayout) bindings[13];
        this.mIntegralPriceTV = (TextView) bindings[15];
        this.mIntegralTV = (TextView) bindings[14];
        this.mLikeBtn = (ImageView) bindings[25];
        this.mLookCarBtn = (ImageView) bindings[26];
        this.mMessageBtn = (ImageView) bindings[24];
        this.mPayBtn = (TextView) bindings[28];
        this.mPriceLayout = (LinearLayout) bindings[10];
        this.mPromotionDivider = (View) bindings[22];
        this.mPromotionLayout = (LinearLayout) bindings[20];
        this.mPromotionTV = (TextView) bindings[21];
        // Slot 2 is filled from sIncludes, not from sViewsWithIds.
        this.includedTopBar = (LibThirdTopBarBinding) bindings[2];
        // Makes the top bar's rebind requests go through this binding.
        setContainedBinding(this.includedTopBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mSwipeRefresh = (SwipeRefreshLayout) bindings[5];
        // R.id.webLayout is cast to FrameLayout here, so the view at slot 23 must be one.
        this.mWebLayout = (FrameLayout) bindings[23];
        setRootTag(root);
        // Runs after all fields are set, because invalidateAll calls includedTopBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the invalidate-all bit 0x2, which also clears a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        includedTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar keeps this binding pending.
        if (includedTopBar.hasPendingBindings()) {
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
        // The top bar observes the same lifecycle owner.
        includedTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((LibThirdTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(LibThirdTopBarBinding DataBinding, int fieldId) {
        // Only id 0, a whole-object change, marks 0x1 and returns true.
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
            // Take and clear the flags atomically; changes during binding set them again for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions are bound here, so the only work is flushing the top bar.
        executeBindingsOn(includedTopBar);
    }
    /* flag mapping
        flag 0 (0x1L): includedTopBar
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = new IncludedLayouts(29);
        // Index 1 is the parent slot, the collapsing toolbar; the include fills slot 2 with
        // lib_third_top_bar.
        sIncludes.setIncludes(1, 
            new String[] {"lib_third_top_bar"},
            new int[] {2},
            new int[] {R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 hold the root, toolbar and include.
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
