/*
 * Gives typed access to the views of the study details screen: a collapsing app bar with back,
 * praise, share and cart icons; a pull-to-refresh scroll area with a header holding a video
 * player, cover image and play button; a title and a tag flow layout; two content containers; a
 * goods list with a buy button; hot and newest comment lists; and a reply button. The constructor
 * has mapBindings walk the view tree once and fill 29 slots from the static id table, with the
 * root at 0, then casts each slot into a final field. No layout is included and no field is
 * observed, so dirtyFlags carries only bit 0x1, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.normero.wopin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.normero.wopin.R;

public class StudyDetailsFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // No includes; every slot other than the root comes from the id table below.
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 28 map ids to array indexes; 28 views plus the root give the 29 passed to
        // mapBindings, and the constructor reads these same numbers.
        viewsWithIds.put(R.id.mCoordinatorLayout, 1);
        viewsWithIds.put(R.id.mAppBarLayout, 2);
        viewsWithIds.put(R.id.mCollapsingToolbarLayout, 3);
        viewsWithIds.put(R.id.actionbarBack, 4);
        viewsWithIds.put(R.id.mIconLoveBtn, 5);
        viewsWithIds.put(R.id.mIconShareBtn, 6);
        viewsWithIds.put(R.id.mIconCartBtn, 7);
        viewsWithIds.put(R.id.swiperefresh, 8);
        viewsWithIds.put(R.id.mNestedScrollView, 9);
        viewsWithIds.put(R.id.mTopBanner, 10);
        viewsWithIds.put(R.id.mVideoplayer, 11);
        viewsWithIds.put(R.id.mImgIV, 12);
        viewsWithIds.put(R.id.mPlayBtn, 13);
        viewsWithIds.put(R.id.mTitleTV, 14);
        viewsWithIds.put(R.id.mFlowLayout, 15);
        viewsWithIds.put(R.id.mTopContentLayout, 16);
        viewsWithIds.put(R.id.mGoodListLayout, 17);
        viewsWithIds.put(R.id.mGoodTitleTV, 18);
        viewsWithIds.put(R.id.mGoodRecycler, 19);
        viewsWithIds.put(R.id.mNowBuyBtn, 20);
        viewsWithIds.put(R.id.mBottomContentLayout, 21);
        viewsWithIds.put(R.id.mHotCommentLayout, 22);
        viewsWithIds.put(R.id.mHotCommentTitleTV, 23);
        viewsWithIds.put(R.id.mHotCommentRecycler, 24);
        viewsWithIds.put(R.id.mNewCommentLayout, 25);
        viewsWithIds.put(R.id.mNewCommentTitleTV, 26);
        viewsWithIds.put(R.id.mNewCommentRecycler, 27);
        viewsWithIds.put(R.id.mReplyBtn, 28);
    }
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView backButton;
    /**
     * Slot 21, from id mBottomContentLayout; topWebLayout below is slot 16, from
     * mTopContentLayout.
     */
    @NonNull
    public final android.widget.FrameLayout bottomWebLayout;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.normero.wopin.module.view.FlowLayout tagLayout;
    @NonNull
    public final android.widget.LinearLayout goodsLayout;
    @NonNull
    public final com.normero.mvp.lib.base.listview.XRecyclerView goodsList;
    @NonNull
    public final android.widget.TextView goodsTitle;
    /**
     * Slot 22, from id mHotCommentLayout.
     */
    @NonNull
    public final android.widget.LinearLayout hotCommentPlaceholder;
    @NonNull
    public final com.normero.mvp.lib.base.listview.XRecyclerView hotCommentList;
    @NonNull
    public final android.widget.TextView hotCommentTitle;
    @NonNull
    public final android.widget.ImageView cartButton;
    /**
     * Filled from slot 5, id mIconLoveBtn. Field names here do not follow the ids, so the slot
     * number is the only link between them.
     */
    @NonNull
    public final android.widget.ImageView praiseButton;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout commentLayout;
    @NonNull
    public final com.normero.mvp.lib.base.listview.XRecyclerView commentList;
    @NonNull
    public final android.widget.TextView commentTitle;
    @NonNull
    public final android.widget.TextView buyButton;
    @NonNull
    public final android.widget.ImageView videoButton;
    @NonNull
    public final android.widget.TextView commentButton;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.FrameLayout headerLayout;
    @NonNull
    public final android.widget.FrameLayout topWebLayout;
    @NonNull
    public final com.normero.wopin.module.view.JCVideoPlayerStandard videoPlayer;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1 marks every bit; invalidateAll in the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public StudyDetailsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observer slots, since nothing is observed, which is why onFieldChange returns
        // false for every input.
        super(bindingComponent, root, 0);
        // The count 29 must exceed the highest slot read below, which is 28, or that slot would
        // fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, includedLayouts, viewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.backButton = (android.widget.ImageView) bindings[4];
        this.bottomWebLayout = (android.widget.FrameLayout) bindings[21];
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.tagLayout = (com.normero.wopin.module.view.FlowLayout) bindings[15];
        this.goodsLayout = (android.widget.LinearLayout) bindings[17];
        this.goodsList = (com.normero.mvp.lib.base.listview.XRecyclerView) bindings[19];
        this.goodsTitle = (android.widget.TextView) bindings[18];
        this.hotCommentPlaceholder = (android.widget.LinearLayout) bindings[22];
        this.hotCommentList = (com.normero.mvp.lib.base.listview.XRecyclerView) bindings[24];
        this.hotCommentTitle = (android.widget.TextView) bindings[23];
        this.cartButton = (android.widget.ImageView) bindings[7];
        this.praiseButton = (android.widget.ImageView) bindings[5];
        this.shareButton = (android.widget.ImageView) bindings[6];
        this.coverImage = (android.widget.ImageView) bindings[12];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[9];
        this.commentLayout = (android.widget.LinearLayout) bindings[25];
        this.commentList = (com.normero.mvp.lib.base.listview.XRecyclerView) bindings[27];
        this.commentTitle = (android.widget.TextView) bindings[26];
        this.buyButton = (android.widget.TextView) bindings[20];
        this.videoButton = (android.widget.ImageView) bindings[13];
        this.commentButton = (android.widget.TextView) bindings[28];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
        this.nameText = (android.widget.TextView) bindings[14];
        this.headerLayout = (android.widget.FrameLayout) bindings[10];
        this.topWebLayout = (android.widget.FrameLayout) bindings[16];
        this.videoPlayer = (com.normero.wopin.module.view.JCVideoPlayerStandard) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough because there are no variables or included bindings to
                // track separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only while bit 0x1 is set; there is no contained binding to ask.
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
        // Reads and clears the flags under the lock; with no expressions to evaluate, a rebind
        // does nothing else.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
