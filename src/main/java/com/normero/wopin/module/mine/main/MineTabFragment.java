/*
 * Renders the account tab: it fills the header, order-count badges and optional entries from a
 * UserInfo, sends most entries through a login check, and lets the avatar be viewed and saved to
 * the gallery. initView draws the locally cached UserInfo first. Later updates come from event-bus
 * events (login, logout, order changes, unread messages) or from a swipe refresh. A refresh asks
 * MineTabPresenter for fresh data and redraws through showUserInfo. The presenter's closing
 * hideWaitProgress call ends the refresh spinner, and the bus registration made in initView is
 * undone in onDestroy.
 */
package com.normero.wopin.module.mine.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseView;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.MineFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.module.address.AddressListFragment;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.event.ConfirmOrderEvent;
import com.normero.wopin.module.event.LoginEvent;
import com.normero.wopin.module.event.LogoutEvent;
import com.normero.wopin.module.event.OrderAftersalesEvent;
import com.normero.wopin.module.event.OrderCommentEvent;
import com.normero.wopin.module.event.UpOrderEvent;
import com.normero.wopin.module.h5.H5Activity;
import com.normero.wopin.module.im.event.MessageUnreadNumEvent;
import com.normero.wopin.module.im.list.ImListFragment;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.mine.about.AboutFragment;
import com.normero.wopin.module.mine.collect.CollectFragment;
import com.normero.wopin.module.mine.coupon.CouponFragment;
import com.normero.wopin.module.mine.edit.MineEditFragment;
import com.normero.wopin.module.mine.footprint.FootprintFragment;
import com.normero.wopin.module.mine.integral.IntegralFragment;
import com.normero.wopin.module.mine.material.MaterialFragment;
import com.normero.wopin.module.mine.referral.ReferralFragment;
import com.normero.wopin.module.mine.setting.SettingFragment;
import com.normero.wopin.module.order.aftersales.back.BackOrderListFragment;
import com.normero.wopin.module.order.list.OrderListAllFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.utils.GlideImageLoader;
import com.normero.wopin.module.view.BadgeView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.UUID;

@ActivityFragmentInject(contentViewId = R.layout.mine_tab_fragment)
public class MineTabFragment extends BaseTabFragment<MineTabPresenter, MineTabModule> implements MineTabContract.MineTabView {

    /**
     * Assigned in initView; every UI update in this class goes through it.
     */
    private MineFragmentBinding binding;
    /**
     * One badge per order-status icon, created in initView; showUserInfo shows or hides each of
     * them.
     */
    private BadgeView paymentOrderBadge, shippingOrderBadge, undeliveredOrderBadge, commentOrderBadge, returnedOrderBadge;
    /**
     * Passed to downloadImage from the avatar preview; every use is null-checked, so a null value
     * only skips the wait indicator.
     */
    private BaseView progressView;
    /**
     * True while a gallery download is in flight; the save button checks it, so another download
     * can't start until the current one succeeds or fails.
     */
    private boolean imageLoading = false;

    @Override
    protected void initPresenter() {
        // Links the presenter to this view and model; fetchUserInfo later calls back into this
        // view's wait-progress methods.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewBinding) {
        setSwipeBackEnable(false);
        binding = (MineFragmentBinding) viewBinding;
        // Registration comes after binding is assigned, so every bus handler below can touch
        // binding safely; onDestroy unregisters.
        EventBus.getInstance().register(this);
        // The avatar passes hint false, so a logged-out tap goes straight to login without the
        // toast the other entries show.
        binding.avatarLayout.setOnClickListener(v -> startFragmentIfLoggedIn(MineEditFragment.newInstance(), false));
        binding.myOrderLayout.setOnClickListener(v -> startFragmentIfLoggedIn(OrderListAllFragment.newInstanceFromPaySuccess(false), true)); //全部订单
        // The four status rows open the same order list, picking the tab by a type key string.
        binding.orderPaymentLayout.setOnClickListener(v -> startFragmentIfLoggedIn(OrderListAllFragment.newInstanceByType("wait_pay"), true));
        binding.orderShippingLayout.setOnClickListener(v -> startFragmentIfLoggedIn(OrderListAllFragment.newInstanceByType("wait_ship"), true));
        binding.orderRogLayout.setOnClickListener(v -> startFragmentIfLoggedIn(OrderListAllFragment.newInstanceByType("wait_rog"), true));
        binding.orderCommentLayout.setOnClickListener(v -> startFragmentIfLoggedIn(OrderListAllFragment.newInstanceByType("wait_comment"), true));
        binding.orderReturnedLayout.setOnClickListener(v -> startFragmentIfLoggedIn(BackOrderListFragment.newInstance(), true)); //退货售后列表
        binding.collectBtn.setOnClickListener(v -> startFragmentIfLoggedIn(CollectFragment.newInstance(), true)); //我的收藏
        binding.footprintBtn.setOnClickListener(v -> startFragmentIfLoggedIn(FootprintFragment.newInstance(), true)); //我的足迹
        binding.couponBtn.setOnClickListener(v -> startFragmentIfLoggedIn(CouponFragment.newInstance(), true)); //我的优惠券
        binding.addressBtn.setOnClickListener(v -> startFragmentIfLoggedIn(AddressListFragment.newInstance(false, null), true)); //我的地址
        binding.integralBtn.setOnClickListener(v -> startFragmentIfLoggedIn(IntegralFragment.newInstance(), true)); //我的积分
        binding.materialBtn.setOnClickListener(v -> startFragmentIfLoggedIn(MaterialFragment.newInstance(), true)); //我的素材
        // Unlike the other entries, openH5Page has no login redirect; a logged-out tap here only
        // shows a toast.
        binding.distributorBtn.setOnClickListener(v -> openH5Page(2, true)); //经销管理
        binding.referralBtn.setOnClickListener(v -> startFragmentIfLoggedIn(ReferralFragment.newInstance(), true)); //我的推荐
        // ACTION_DIAL opens the dialer with the number filled in but doesn't place the call; the
        // cancel button gets no action.
        binding.serviceTelBtn.setOnClickListener(v -> AppUtils.showAlertDialog(null, "400-000-0000", mContext, "呼叫", () -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:400-000-0000"));
            startActivity(intent);
        }, "取消", null));
        binding.serverMsgLayout.setOnClickListener(v -> startFragmentIfLoggedIn(ImListFragment.newInstance(false), true)); //消息中心
        binding.aboutBtn.setOnClickListener(v -> startFragmentIfLoggedIn(AboutFragment.newInstance(), true)); //关于我们
        binding.settingBtn.setOnClickListener(v -> startFragmentIfLoggedIn(SettingFragment.newInstance(), true)); //配置
        binding.voteBtn.setOnClickListener(v -> openH5Page(1, true)); // 投票

        // The badges must exist before showUserInfo runs at the end of this method, because it
        // calls show or hide on each one.
        paymentOrderBadge = AppUtils.createBadgeView(mContext, binding.orderPaymentIv);
        shippingOrderBadge = AppUtils.createBadgeView(mContext, binding.orderShippingIv);
        undeliveredOrderBadge = AppUtils.createBadgeView(mContext, binding.orderRogIv);
        commentOrderBadge = AppUtils.createBadgeView(mContext, binding.orderCommentIv);
        returnedOrderBadge = AppUtils.createBadgeView(mContext, binding.orderReturnedIv);
        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        // Pull-to-refresh stays off until showUserInfo sees a logged-in user, so a logged-out tab
        // can't start a fetch.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this::refreshUserInfo);
        // Draws whatever UserInfo is cached locally, falling back to the logged-out state; fresh
        // server data arrives only through a refresh or bus events.
        showUserInfo(UserInfo.getInstance(mContext));
    }

    /**
     * The caller builds the target fragment before this check, so when the user is logged out it
     * is dropped and LoginFragment is pushed instead; hint only controls the toast.
     */
    private void startFragmentIfLoggedIn(BaseFragment fragment, boolean hint) {
        if (!AppUtils.isLoggedIn(mContext)) {
            if (hint)
                showMsg("请登录后操作");
            start(LoginFragment.newInstance());
            return;
        }
        start(fragment);
    }

    /**
     * A user counts as logged in only when userInfo and its memberID are both non-null; otherwise
     * the header, avatar and badges revert to logged-out defaults. Each branch sets
     * pull-to-refresh to match.
     */
    private void showUserInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.memberID != null) {
            binding.swipeRefresh.setEnabled(true);
            // A level_id above 1 reveals the material entry and its divider, and a level_id of
            // exactly 5 also reveals the distributor entry; a null level_id takes the hiding
            // branch.
            if (userInfo.level_id != null && userInfo.level_id > 1) {
                binding.materialBtn.setVisibility(View.VISIBLE);
                binding.materialDivider.setVisibility(View.VISIBLE);
                if (userInfo.level_id == 5) {
                    binding.distributorBtn.setVisibility(View.VISIBLE);
                }
            } else {
                binding.materialBtn.setVisibility(View.GONE);
                binding.materialDivider.setVisibility(View.GONE);
            }
            // The display name falls back from nickName to username to name; if all three are
            // empty, the text already on screen stays.
            if (userInfo.nickName != null && !TextUtils.isEmpty(userInfo.nickName)) {
                binding.usernameTv.setText(userInfo.nickName);
            } else if (userInfo.username != null && !TextUtils.isEmpty(userInfo.username)) {
                binding.usernameTv.setText(userInfo.username);
            } else if (userInfo.name != null && !TextUtils.isEmpty(userInfo.name)) {
                binding.usernameTv.setText(userInfo.name);
            }
            // An empty level falls back to the same default label the logged-out branch sets.
            binding.levelTv.setText(TextUtils.isEmpty(userInfo.level) ? "普通会员" : userInfo.level);
            // The gray circle serves as both the placeholder and the failure image, matching the
            // logged-out avatar set below.
            GlideProxy.getInstance(binding.faceIv).setFailureDrawableId(R.drawable.gray_circle_image).setDefaultDrawableId(R.drawable.gray_circle_image).circleCrop().loadNetImage(userInfo.face);
            // The listener captures this userInfo; a tap with no face URL does nothing, and a long
            // press inside the browser opens the save dialog.
            binding.faceIv.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(userInfo.face)) {
                    MNImageBrowser.with(getContext())
                            .setTransformType(ImageBrowserConfig.TransformType.Transform_Default)
                            .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Circle)
                            .setCurrentPosition(0)
                            .setImageEngine(new GlideImageLoader())
                            .setImageList(Lists.newArrayList(userInfo.face))
                            .setOnClickListener((activity, view, position, imageUrl) -> {
                            })
                            .setOnLongClickListener((activity, view, position, imageUrl) ->
                                    showImagePreview(view, imageUrl, progressView))
                            .show(v);
                }
            });
            // Each badge shows only a positive count: a paymentOrderCount of 3 shows "3", while 0
            // or null hides it. The same rule repeats for the other four counts.
            if (userInfo.paymentOrderCount != null && userInfo.paymentOrderCount > 0) {
                paymentOrderBadge.setText(String.valueOf(userInfo.paymentOrderCount));
                paymentOrderBadge.show();
            } else paymentOrderBadge.hide();
            if (userInfo.shippingOrderCount != null && userInfo.shippingOrderCount > 0) {
                shippingOrderBadge.setText(String.valueOf(userInfo.shippingOrderCount));
                shippingOrderBadge.show();
            } else shippingOrderBadge.hide();
            if (userInfo.undeliveredOrderCount != null && userInfo.undeliveredOrderCount > 0) {
                undeliveredOrderBadge.setText(String.valueOf(userInfo.undeliveredOrderCount));
                undeliveredOrderBadge.show();
            } else undeliveredOrderBadge.hide();
            if (userInfo.commentOrderCount != null && userInfo.commentOrderCount > 0) {
                commentOrderBadge.setText(String.valueOf(userInfo.commentOrderCount));
                commentOrderBadge.show();
            } else commentOrderBadge.hide();
            if (userInfo.returnedOrderCount != null && userInfo.returnedOrderCount > 0) {
                returnedOrderBadge.setText(String.valueOf(userInfo.returnedOrderCount));
                returnedOrderBadge.show();
            } else returnedOrderBadge.hide();
            if (userInfo.is_custom != null && userInfo.is_custom == 1) { //是否有客服，0：否，1：是
                binding.serverMsgDivider.setVisibility(View.VISIBLE);
                binding.serverMsgLayout.setVisibility(View.VISIBLE);
            } else {
                binding.serverMsgDivider.setVisibility(View.GONE);
                binding.serverMsgLayout.setVisibility(View.GONE);
            }
        } else {
            // The unread-message dot is left alone here; the logout handler hides it separately.
            binding.swipeRefresh.setEnabled(false);
            binding.materialBtn.setVisibility(View.GONE);
            binding.materialDivider.setVisibility(View.GONE);
            binding.usernameTv.setText("请先登录/注册");
            binding.levelTv.setText("普通会员");
            binding.faceIv.setImageResource(R.drawable.gray_circle_image);
            paymentOrderBadge.hide();
            shippingOrderBadge.hide();
            undeliveredOrderBadge.hide();
            commentOrderBadge.hide();
            returnedOrderBadge.hide();
        }
    }

    /**
     * A null result (a failed request or a non-success reply) leaves the current display unchanged
     * instead of switching to the logged-out view.
     */
    private void refreshUserInfo() {
        mPresenter.fetchUserInfo(userInfo -> {
            if (userInfo != null) showUserInfo(userInfo);
        });
    }

    /**
     * Type 1 builds a URL that carries the cached member id, type 2 uses a fixed one, and any
     * other value returns without opening anything.
     */
    private void openH5Page(int type, boolean hint) {
        if (!AppUtils.isLoggedIn(mContext)) {
            if (hint) showMsg("请登录后操作");
            return;
        }
        String url, title;
        switch (type) {
            case 1:
                title = "投票";
                url = "http://vote.example/vote/subject/toupiao.html?member_id=" + UserInfo.getInstance(mContext).memberID;
                break;
            case 2:
                title = "经销管理";
                url = "http://portal.example/index.php?g=Plugin&m=Authorize&a=index&wid=8&t=1";
                break;
            default:
                return;
        }
        H5Activity.launch(mContext, title, url);
    }

    /**
     * Downloads the image into Glide's cache as a File and passes it to saveImageToGallery. Both
     * callbacks clear imageLoading and the wait indicator, so a failed download doesn't block
     * later saves. Returning false leaves Glide free to notify the target as usual.
     */
    public void downloadImage(String imageUri, BaseView progressView) {
        imageLoading = true;
        if (progressView != null) progressView.showWaitProgress();
        Glide.with(this).downloadOnly().load(Uri.parse(imageUri))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        if (progressView != null) progressView.hideWaitProgress();
                        if (e != null) e.printStackTrace();
                        imageLoading = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        saveImageToGallery(getContext(), resource);
                        if (progressView != null) progressView.hideWaitProgress();
                        imageLoading = false;
                        return false;
                    }
                }).submit();
    }

    /**
     * Returns early when the file is missing. insertImage copies the file into the system gallery
     * under a random UUID title and returns the new item's URI string, or null on failure, so the
     * toast appears only after a real insert.
     */
    private void saveImageToGallery(Context context, File targetFile) {
        if (targetFile == null || !targetFile.exists()) return;
        String imgUrl = null;
        try {
            imgUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    targetFile.getPath(), UUID.randomUUID().toString(), "demo_photo_save");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            Log.v("demo", "demo img url : " + imgUrl);
        }
    }

    /**
     * Tapping the content or the close view dismisses the dialog. Save starts a download only when
     * none is running and the URL begins with http, and it dismisses the dialog either way.
     */
    private void showImagePreview(ImageView iv, String imageUrl, BaseView progressView) {
        View contentView = LayoutInflater.from(iv.getContext()).inflate(R.layout.lib_image_preview_dialog, null);
        Dialog dialog = CustomAlertDialogUtils.createCustomDialog(iv.getContext(), null, contentView, null, true);
        View saveBtn = contentView.findViewById(R.id.mSaveBtn);
        View closeView = contentView.findViewById(R.id.mCloseBtn);
        contentView.setOnClickListener(v -> dialog.dismiss());
        closeView.setOnClickListener(v -> dialog.dismiss());
        saveBtn.setOnClickListener(v -> {
            if (!imageLoading && !TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http"))
                downloadImage(imageUrl, progressView);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void hideWaitProgress() {
        super.hideWaitProgress();
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no bus event reaches this fragment while the base class tears
        // it down.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(LoginEvent e) {
        showUserInfo(e.userInfo);
    }

    @Subscribe
    public void onEventBus(LogoutEvent e) {
        showUserInfo(null);
        binding.unreadMsgTv.setVisibility(View.GONE);
    }

    /**
     * Each order-changing event refetches user info, so the badge counts follow the server.
     */
    @Subscribe
    public void onEventBus(ConfirmOrderEvent event) {
        refreshUserInfo();
    }

    @Subscribe
    public void onEventBus(UpOrderEvent event) {
        refreshUserInfo();
    }

    @Subscribe
    public void onEventBus(OrderAftersalesEvent event) {
        refreshUserInfo();
    }

    @Subscribe
    public void onEventBus(OrderCommentEvent event) {
        refreshUserInfo();
    }

    /**
     * The dot shows only for a non-null event whose unreadNum is above zero.
     */
    @Subscribe
    public void onEventBus(MessageUnreadNumEvent event) {
        binding.unreadMsgTv.setVisibility(event != null && event.unreadNum > 0 ? View.VISIBLE : View.GONE);
    }
}
