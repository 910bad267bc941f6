/*
 * Holds typed references to every view of a profile tab: an avatar block with face image, username
 * and level; five order shortcuts, each a LinearLayout paired with an ImageView; a column of
 * TextView entries; a message row with an unread counter; and two plain divider Views. The
 * constructor asks mapBindings for a 32-slot array, casts each slot into its field, and calls
 * invalidateAll. No layout is included and no expression is bound, so the binding keeps only a
 * single dirty bit. A binding pass does nothing beyond clearing that bit, and callers set text,
 * images and visibility through the public fields.
 */
package com.normero.wopin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normero.wopin.R;

/**
 * Binding for mine_tab_fragment: the "mine" tab with profile, order shortcuts and menu rows.
 */
public class MineFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null here and every slot comes from the
        // root or the id table below.
        sIncludes = null;
        // Thirty-one ids fill slots 1 to 31. The root SwipeRefreshLayout has no entry because it
        // is always slot 0.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] index read for each field in the constructor. For
        // example, mSettingBtn maps to 31, which is why 32 is passed to mapBindings.
        sViewsWithIds.put(R.id.mAvatarLayout, 1);
        sViewsWithIds.put(R.id.mFaceIv, 2);
        sViewsWithIds.put(R.id.mUsernameTv, 3);
        sViewsWithIds.put(R.id.mLevelTv, 4);
        sViewsWithIds.put(R.id.mMyOrderLayout, 5);
        sViewsWithIds.put(R.id.mOrderPaymentLayout, 6);
        // Each order shortcut takes two consecutive slots, the layout first and its image second:
        // payment 6 and 7, shipping 8 and 9, and so on up to returned 14 and 15.
        sViewsWithIds.put(R.id.mOrderPaymentIv, 7);
        sViewsWithIds.put(R.id.mOrderShippingLayout, 8);
        sViewsWithIds.put(R.id.mOrderShippingIv, 9);
        sViewsWithIds.put(R.id.mOrderRogLayout, 10);
        sViewsWithIds.put(R.id.mOrderRogIv, 11);
        sViewsWithIds.put(R.id.mOrderCommentLayout, 12);
        sViewsWithIds.put(R.id.mOrderCommentIv, 13);
        sViewsWithIds.put(R.id.mOrderReturnedLayout, 14);
        sViewsWithIds.put(R.id.mOrderReturnedIv, 15);
        sViewsWithIds.put(R.id.mCollectBtn, 16);
        sViewsWithIds.put(R.id.mFootprintBtn, 17);
        sViewsWithIds.put(R.id.mCouponBtn, 18);
        sViewsWithIds.put(R.id.mAddressBtn, 19);
        sViewsWithIds.put(R.id.mIntegralBtn, 20);
        sViewsWithIds.put(R.id.mMaterialBtn, 21);
        // mMaterialDivider and mServerMsgDivider are typed as plain View, so only View methods
        // such as visibility are available on them.
        sViewsWithIds.put(R.id.mMaterialDivider, 22);
        sViewsWithIds.put(R.id.mDistributorBtn, 23);
        sViewsWithIds.put(R.id.mReferralBtn, 24);
        sViewsWithIds.put(R.id.mVoteBtn, 25);
        sViewsWithIds.put(R.id.mServerMsgLayout, 26);
        sViewsWithIds.put(R.id.mUnreadMsgTv, 27);
        sViewsWithIds.put(R.id.mServerMsgDivider, 28);
        sViewsWithIds.put(R.id.mServiceTelBtn, 29);
        sViewsWithIds.put(R.id.mAboutBtn, 30);
        sViewsWithIds.put(R.id.mSettingBtn, 31);
    }

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final ImageView faceIv;
    @NonNull
    public final TextView usernameTv;
    @NonNull
    public final TextView levelTv;
    @NonNull
    public final LinearLayout myOrderLayout;
    @NonNull
    public final LinearLayout orderPaymentLayout;
    @NonNull
    public final ImageView orderPaymentIv;
    @NonNull
    public final LinearLayout orderShippingLayout;
    @NonNull
    public final ImageView orderShippingIv;
    @NonNull
    public final LinearLayout orderRogLayout;
    @NonNull
    public final ImageView orderRogIv;
    @NonNull
    public final LinearLayout orderCommentLayout;
    @NonNull
    public final ImageView orderCommentIv;
    @NonNull
    public final LinearLayout orderReturnedLayout;
    @NonNull
    public final ImageView orderReturnedIv;
    @NonNull
    public final TextView collectBtn;
    @NonNull
    public final TextView footprintBtn;
    @NonNull
    public final TextView couponBtn;
    @NonNull
    public final TextView addressBtn;
    @NonNull
    public final TextView integralBtn;
    @NonNull
    public final TextView materialBtn;
    @NonNull
    public final View materialDivider;
    @NonNull
    public final TextView distributorBtn;
    @NonNull
    public final TextView referralBtn;
    @NonNull
    public final TextView voteBtn;
    @NonNull
    public final LinearLayout serverMsgLayout;
    @NonNull
    public final TextView unreadMsgTv;
    @NonNull
    public final View serverMsgDivider;
    @NonNull
    public final TextView serviceTelBtn;
    @NonNull
    public final TextView aboutBtn;
    @NonNull
    public final TextView settingBtn;
    /**
     * Only bit 0x1 is ever set, by invalidateAll. The -1 start value is replaced in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public MineFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, since there is no included binding to watch. onFieldChange
        // therefore never has a case to handle.
        super(bindingComponent, root, 0);
        // 32 is one past the highest slot used (31); a smaller count would leave no room for the
        // last views.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // The root's tag is cleared once mapping has read it.
        this.swipeRefresh.setTag(null);
        this.avatarLayout = (LinearLayout) bindings[1];
        this.faceIv = (ImageView) bindings[2];
        this.usernameTv = (TextView) bindings[3];
        this.levelTv = (TextView) bindings[4];
        this.myOrderLayout = (LinearLayout) bindings[5];
        this.orderPaymentLayout = (LinearLayout) bindings[6];
        this.orderPaymentIv = (ImageView) bindings[7];
        this.orderShippingLayout = (LinearLayout) bindings[8];
        this.orderShippingIv = (ImageView) bindings[9];
        this.orderRogLayout = (LinearLayout) bindings[10];
        this.orderRogIv = (ImageView) bindings[11];
        this.orderCommentLayout = (LinearLayout) bindings[12];
        this.orderCommentIv = (ImageView) bindings[13];
        this.orderReturnedLayout = (LinearLayout) bindings[14];
        this.orderReturnedIv = (ImageView) bindings[15];
        this.collectBtn = (TextView) bindings[16];
        this.footprintBtn = (TextView) bindings[17];
        this.couponBtn = (TextView) bindings[18];
        this.addressBtn = (TextView) bindings[19];
        this.integralBtn = (TextView) bindings[20];
        this.materialBtn = (TextView) bindings[21];
        this.materialDivider = (View) bindings[22];
        this.distributorBtn = (TextView) bindings[23];
        this.referralBtn = (TextView) bindings[24];
        this.voteBtn = (TextView) bindings[25];
        this.serverMsgLayout = (LinearLayout) bindings[26];
        this.unreadMsgTv = (TextView) bindings[27];
        this.serverMsgDivider = (View) bindings[28];
        this.serviceTelBtn = (TextView) bindings[29];
        this.aboutBtn = (TextView) bindings[30];
        this.settingBtn = (TextView) bindings[31];
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, even though that pass writes no views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no child binding, a full invalidation needs just this one bit, unlike the 0x2
            // used by the layouts that include a top bar.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is consulted; there is no child to ask.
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
        // The switch has no cases, so every field change returns false and marks nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass. No view is updated, so hasPendingBindings turns
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
