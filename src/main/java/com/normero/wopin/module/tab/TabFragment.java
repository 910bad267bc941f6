/*
 * Hosts the main tab screen, a four-page view pager driven by a radio group, plus a toolbar with
 * search, cart and message icons. Changing tabs switches the page without animation and updates
 * the title and toolbar scroll flags; the mine tab first requires a login. The fragment subscribes
 * to the event bus between initView and onDestroy, and login, logout, cart count, page index,
 * banner and push events update the badges, the current page or the data. setCartCount and
 * setMineTabState belong to the view contract and are also called from these events and from
 * onResume. After initView and after each login it logs into IM with the stored ticket, and a
 * successful login pushes the user's avatar, name and birthday to the IM profile.
 */
package com.normero.wopin.module.tab;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.MainActivityBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.cart.CartFragment;
import com.normero.wopin.module.event.BannerEvent;
import com.normero.wopin.module.event.CartSumEvent;
import com.normero.wopin.module.event.IndexEvent;
import com.normero.wopin.module.event.LoginEvent;
import com.normero.wopin.module.event.LogoutEvent;
import com.normero.wopin.module.getui.GetuiEventModel;
import com.normero.wopin.module.good.tab.GoodTabFragment;
import com.normero.wopin.module.home.HomeTabFragment;
import com.normero.wopin.module.im.event.ImEventHelper;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.mine.main.MineTabFragment;
import com.normero.wopin.module.notifycation.NotificationFragment;
import com.normero.wopin.module.search.SearchFragment;
import com.normero.wopin.module.study.StudyTabFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.utils.MsgBadgeUtils;
import com.normero.wopin.module.view.BadgeView;
import com.normero.wopin.module.view.TabPagerAdapter;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendAllowType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;

@ActivityFragmentInject(
        contentViewId = R.layout.tab_root_layout
)
public class TabFragment extends BaseFragment<TabPresenterImpl, TabModule> implements TabContract.TabView {
    /**
     * Cast from the generic binding in initView and null before that, which is why the IndexEvent
     * handler checks it.
     */
    private MainActivityBinding binding;
    private HomeTabFragment homeTabFragment;
    private StudyTabFragment studyTabFragment;
    private GoodTabFragment tuanGouFragment;
    private MineTabFragment mineTabFragment;
    /**
     * Badge over the cart icon, created in initView. setCartCount dereferences it without a null
     * check.
     */
    private BadgeView badgeView;
    /**
     * False until the first onResume, so message titles are reloaded only on later resumes.
     */
    private boolean hasResumed = false;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding mBinding) {
        binding = (MainActivityBinding) mBinding;
        // Registered here and unregistered in onDestroy. The @Subscribe methods below get events
        // only in between.
        EventBus.getInstance().register(this);
        // The cart needs a login; otherwise a prompt shows and the login page opens.
        binding.cartIcon.setOnClickListener((v) -> {
            BaseFragment fragment;
            if (!AppUtils.isLoggedIn(mContext)) {
                showMsg("请登录后操作");
                fragment = LoginFragment.newInstance();
            } else {
                fragment = CartFragment.newInstance();
            }
            start(fragment);
        });
        badgeView = AppUtils.createBadgeView(mContext, binding.cartIcon);
        badgeView.setBadgeMargin(ScreenUtil.dip2px(2), ScreenUtil.dip2px(5));
        // The badge starts hidden until a positive count arrives.
        badgeView.hide();
        homeTabFragment = new HomeTabFragment();
        studyTabFragment = new StudyTabFragment();
        tuanGouFragment = new GoodTabFragment();
        mineTabFragment = new MineTabFragment();
        ArrayList<Fragment> fragmentTabs = Lists.newArrayList(homeTabFragment, studyTabFragment, tuanGouFragment, mineTabFragment);
        // An adapter already on the pager is reused. Otherwise a new one is built on the child
        // fragment manager, so the tab pages are nested in this fragment.
        PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentTabs);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 4, so every page stays alive and switching tabs does
        // not recreate one.
        binding.viewPager.setOffscreenPageLimit(fragmentTabs.size());
        binding.searchIcon.setOnClickListener((v) -> start(SearchFragment.newInstance()));
        binding.messageIcon.setOnClickListener((v) -> onMineClick(v));
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        binding.collapsingToolbar.setLayoutParams(toolbarLayoutParams);
        binding.tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The mine tab needs a login; otherwise restore the previously checked tab
            if (checkedId == binding.cashTab.getId() && !AppUtils.isLoggedIn(mContext)) {
                // The radio button at the pager's current index is checked again, so the group's
                // children must be in the same order as the pages.
                group.check(group.getChildAt(binding.viewPager.getCurrentItem()).getId());
                showMsg("请登录后操作");
                start(LoginFragment.newInstance());
                return;
            }
            // Each tab sets its page index and title. Home shows the logo icon instead of text.
            switch (checkedId) {
                case R.id.mTabHomeRB:
                    binding.viewPager.setCurrentItem(0, false);
                    binding.titleText.setText("");
                    binding.titleIcon.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.GONE);
                    toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                    break;
                case R.id.mTabStudyRB:
                    binding.viewPager.setCurrentItem(1, false);
                    binding.titleText.setText("课堂");
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleIcon.setVisibility(View.GONE);
                    toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                    break;
                case R.id.mTabGoodRB:
                    binding.viewPager.setCurrentItem(2, false);
                    binding.titleText.setText("产品");
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleIcon.setVisibility(View.GONE);
                    toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                    break;
                case R.id.mTabMineRB:
                    binding.viewPager.setCurrentItem(3, false);
                    binding.titleText.setText("我");
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleIcon.setVisibility(View.GONE);
                    toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                    break;
                default:
                    // Flag 0 stops the toolbar from scrolling for any id not listed.
                    toolbarLayoutParams.setScrollFlags(0);
                    break;
            }
            // The params are applied again so the new scroll flags take effect.
            binding.collapsingToolbar.setLayoutParams(toolbarLayoutParams);
        });
        // Both steps run again on each LoginEvent.
        mPresenter.loadTabData();
        loginIm();
    }

    @Subscribe
    public void onEventBus(LogoutEvent event) {
        if (event != null) {
            // A count of 0 hides the cart badge, and false restores the plain icons and clears the
            // app badge.
            setCartCount(0);
            setMineTabState(false,0);
        }
    }

    @Subscribe
    public void onEventBus(IndexEvent event) {
        if (event != null && binding != null && binding.viewPager != null) {
            // The index goes straight to the pager. The radio group's checked button and the title
            // are not changed here.
            binding.viewPager.setCurrentItem(event.getIndex(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared AppUtils.cartCount is pushed into the badge on every resume.
        setCartCount(AppUtils.cartCount);
        if (hasResumed && mPresenter != null) {
            mPresenter.loadMessageTitles();
        } else {
            hasResumed = true;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(CartSumEvent event) {
        if (event != null) {
            setCartCount(event.getCount());
        }
    }

    @Subscribe
    public void onEventBus(LoginEvent event) {
        if (event != null && event.userInfo != null) {
            mPresenter.loadTabData();
            loginIm();
        }
    }


    @Subscribe
    public void onEventBus(GetuiEventModel model) {
        if (model != null && mPresenter != null) {
            mPresenter.loadMessageTitles();
        }
    }

    @Override
    public void setCartCount(int count) {
        // Zero or negative counts hide the badge. For example, 3 shows "3" and -1 hides it.
        if (count <= 0) {
            badgeView.hide();
        } else {
            badgeView.setText(String.valueOf(count));
            badgeView.show();
        }
    }

    @Override
    public void setMineTabState(Boolean state,int count) {
        // A null Boolean is treated as false. True shows the unread mail icon and mine-tab
        // drawable and sets the app badge to count; otherwise the badge is cleared and the normal
        // icons return.
        if(state!=null && state){
            binding.messageIcon.setImageResource(R.drawable.top_mail_pop);
            binding.cashTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_item_mine_msg_selector, 0, 0);
            MsgBadgeUtils.setBadgeCount(mContext,count);
        }else{
            MsgBadgeUtils.setBadgeCount(mContext,0);
            binding.messageIcon.setImageResource(R.drawable.top_mail);
            binding.cashTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_item_mine_selector, 0, 0);
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // IM
    ///////////////////////////////////////////////////////////////////////////

    private void loginIm() {
        // IM login needs both the identifier and the user signature from the stored ticket. If
        // either is missing, it only logs and skips.
        TicketBean ticketBean = TicketBean.getInstance(mContext);
        if (ticketBean == null
                || ticketBean.imUserBean == null
                || TextUtils.isEmpty(ticketBean.imUserBean.identifier)
                || TextUtils.isEmpty(ticketBean.imUserBean.usersig)) {
            KLog.e("devtag", "数据异常，无法登录IM");
            return;
        }
        // This fragment is the callback, so the result arrives in onError or onSuccess below.
        TIMManager.getInstance().login(
                String.valueOf(ticketBean.imUserBean.identifier),
                ticketBean.imUserBean.usersig,
                this);
    }

    @Override
    public void onError(int code, String desc) {
        // A failure is only logged and not retried here; the next attempt comes with the next
        // LoginEvent.
        KLog.e("devtag", "IM 登录失败 , errorCode: " + code + " , errorMsg: " + desc);
    }

    @Override
    public void onSuccess() {
        KLog.e("devtag", "IM 登录成功");
        // The IM helper is notified before the profile checks, so it runs even when the profile
        // sync is skipped.
        ImEventHelper.onLoginSuccess();

        UserInfo userInfo = UserInfo.getInstance(mContext);
        // Without an avatar URL the whole profile sync is skipped, including the name and
        // birthday.
        if (userInfo == null || TextUtils.isEmpty(userInfo.face)) {
            return;
        }
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        if (!TextUtils.isEmpty(userInfo.face)) {
            param.setFaceUrl(userInfo.face);
        }
        if (!TextUtils.isEmpty(userInfo.name)) {
            param.setNickname(userInfo.name);
        }
        // Anyone is allowed to add this user as a friend.
        param.setAllowType(TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY);
        // The birthday is boxed and is sent only when it is non-null and positive.
        if (userInfo.birthday != null && userInfo.birthday > 0) {
            param.setBirthday(userInfo.birthday);
        }
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {//修改个人资料回调
            @Override
            public void onError(int code, String desc) {
                KLog.e("IM", "用户信息修改：onError(code:" + code + ",message:" + desc + ")");
            }

            @Override
            public void onSuccess() {
                KLog.e("IM", "用户信息修改：onSuccess()");
            }
        });
    }

    @Subscribe
    public void onEventBus(BannerEvent event) {
        if (event == null) return;
        // "brand-sn" checks the product tab and "classroom-sn" checks the study tab. Checking a
        // button fires the group's change listener, which switches the page as a tap would. Other
        // values are ignored.
        switch (event.clickType) {
            case "brand-sn":
                binding.tuanGouTab.setChecked(true);
                break;
            case "classroom-sn":
                binding.onSaleStudyTab.setChecked(true);
                break;
        }
    }

    /**
     * Uses the same login check as the cart icon, but opens the notification screen.
     */
    private void onMineClick(View v) {
        BaseFragment fragment;
        if (!AppUtils.isLoggedIn(mContext)) {
            showMsg("请登录后操作");
            fragment = LoginFragment.newInstance();
        } else {
            fragment = NotificationFragment.newInstance();
        }
        start(fragment);
    }
}
