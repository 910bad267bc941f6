/*
 * Serves as the app's root screen and loads TabFragment as the root fragment on first creation.
 * initView sets up the push SDK, binds the push alias for a logged-in user, routes any push
 * payload in the launch intent and checks for an app update. Push payloads arriving later reach
 * onNewIntent and go through the same handlePushIntent routing, which starts a detail, list or web
 * page by message type. The back key pops fragments stacked above the root. At the root it needs
 * two presses within two seconds to exit.
 */
package com.normero.wopin.module.tab;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseActivity;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.features.main.FeaturesFragment;
import com.normero.wopin.module.getui.GettuiIntentService;
import com.normero.wopin.module.getui.GettuiMsgBean;
import com.normero.wopin.module.getui.GetuiPushService;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.h5.H5Activity;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.mine.coupon.CouponFragment;
import com.normero.wopin.module.notifycation.NotificationFragment;
import com.normero.wopin.module.notifycation.NotificationListFragment;
import com.normero.wopin.module.order.details.OrderDatailsFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.igexin.sdk.PushManager;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public class TabActivity<T extends BasePresenter, E extends BaseModelCreate> extends BaseActivity<T, E> {
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint, because the elapsed time is then far above 2000.
     */
    private long lastBackPressTime = 0;

    /**
     * Reads the GettuiMsgBean stored under its simple class name and opens the page for its
     * message_type. Returns true only when a page was started, so onNewIntent can fall back to
     * default handling. A null intent, missing extra, null bean or null type all give false.
     */
    private boolean handlePushIntent(Intent intent) {
        if (intent == null) return false;
        if (intent.hasExtra(GettuiMsgBean.class.getSimpleName())) {
            GettuiMsgBean msgBean = (GettuiMsgBean) intent.getSerializableExtra(GettuiMsgBean.class.getSimpleName());
            if (msgBean != null && msgBean.message_type != null) {
                // The type is a boxed value checked for null above, so unboxing here cannot fail.
                // Values 1 to 7 are handled and any other value returns false.
                switch (msgBean.message_type) {
                    case 1:
                        // Type 1 always reports handled. A URL opens the web page, otherwise the
                        // notification screen opens, or the login screen with a prompt when no
                        // user is logged in.
                        if (!TextUtils.isEmpty(msgBean.url)) {
                            H5Activity.launch(this, msgBean.title, msgBean.url);
                        } else {
                            BaseFragment fragment;
                            if (!AppUtils.isLoggedIn(mContext)) {
                                showMsg("请登录后操作");
                                fragment = LoginFragment.newInstance();
                            } else {
                                fragment = NotificationFragment.newInstance();
                            }
                            start(fragment);
                        }
                        return true;
                    case 2://商品ID-商品详情页面
                        if (!TextUtils.isEmpty(msgBean.dataId)) {
                            try {
                                // The id must be numeric: "123" gives 123, but "abc" throws, the
                                // catch logs it and the break returns false.
                                int dataId = Integer.valueOf(msgBean.dataId);
                                start(GoodDetailsFragment.newInstance(dataId));
                                return true;
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 3://订单ID-订单详情页面
                        if (!TextUtils.isEmpty(msgBean.dataId)) {
                            try {
                                // Order details take the id string as is, without parsing.
                                start(OrderDatailsFragment.newInstance(msgBean.dataId, false));
                                return true;
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 4://特性ID-特性数据展示页面
                        if (!TextUtils.isEmpty(msgBean.dataId)) {
                            try {
                                start(FeaturesFragment.newFeatureInstance(msgBean.dataId));
                                return true;
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 5:
                        try {
                            // Types 5 and 7 both open the notification list with argument 2.
                            start(NotificationListFragment.newInstance(2));
                            return true;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        try {
                            start(CouponFragment.newInstance());
                            return true;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    case 7:
                        try {
                            start(NotificationListFragment.newInstance(2));
                            return true;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    /**
     * Runs an update check whose strategy shows the update dialog and the download dialog and
     * installs automatically, logging the update before the dialog.
     */
    private void checkUpdate() {
        UpdateBuilder.create().strategy(new UpdateStrategy() {
            @Override
            public boolean isShowUpdateDialog(Update update) {
                KLog.e(TabActivity.class.getSimpleName(), "开始要更新了:" + update.toString());
                return true;
            }

            @Override
            public boolean isAutoInstall() {
                return true;
            }

            @Override
            public boolean isShowDownloadDialog() {
                return true;
            }
        }).check();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(ViewDataBinding mBinding) {
        // This activity is the root, so swipe-back is turned off.
        setSwipeBackEnable(false);
        // The push SDK is initialised with its push service before the intent service that
        // receives messages is registered.
        PushManager.getInstance().initialize(this, GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GettuiIntentService.class);
        if (AppUtils.isLoggedIn(this)) {
            // The alias is bound only when a user is logged in.
            AppUtils.bindPushAlias(this, UserInfo.getInstance(this));
        }
        // An activity started from a notification carries the payload in its launch intent. The
        // handled flag is not needed here.
        handlePushIntent(getIntent());
        checkUpdate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the Umeng share SDK so that share flows started from this
        // activity get their callbacks.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressedSupport() {
        // More than one entry means a page sits above the root TabFragment. With one entry only
        // the root is left, so the exit logic applies.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            exitApp();
        }
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // Only on a fresh start; after a state restore the fragment manager brings back the root,
        // so a second copy is not loaded.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, new TabFragment());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A handled push payload skips the default new-intent handling.
        if (!handlePushIntent(intent))
            super.onNewIntent(intent);
    }

    private void exitApp() {
        // Example: a press at 10000 ms with last 0 gives 10000 > 2000, so the hint shows and last
        // becomes 10000. A press at 11500 gives 1500, so the app exits. A press at 12001 gives
        // 2001, so the hint shows again.
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            showMsg("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Umeng is told before the forced finish so it can store its analytics session.
            MobclickAgent.onKillProcess(this);
            super.forceFinish();
        }
    }
}
