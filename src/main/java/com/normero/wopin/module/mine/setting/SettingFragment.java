/*
 * Settings screen: shows and clears the cache size, opens password change, binds a WeChat account
 * and logs out. On Android M and later, cache clearing asks for storage write permission first.
 * WeChat binding runs the share-login authorization, then passes the returned uid to
 * SettingPresenter.bindWechat, which reports the result back through a callback. Logout is
 * confirmed in a dialog and carried out by SettingPresenter.logout2.
 */
package com.normero.wopin.module.mine.setting;

import android.Manifest;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.view.View;

import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.SettingFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.login.LoginChangeFragment;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.login.ShareLoginHelper;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.utils.CacheUtils;
import com.normero.wopin.module.utils.StringUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

@ActivityFragmentInject(contentViewId = R.layout.setting_fragment)
public final class SettingFragment extends BaseFragment<SettingPresenter, SettingModule> implements SettingContract.SettingView {

    private SettingFragmentBinding binding;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {

        binding = (SettingFragmentBinding) viewDataBinding;

        binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        binding.topBar.actionbarTitle.setText("设置");

        binding.clearCacheLayout.setOnClickListener(this::requestClearCache);

        binding.logoutLayout.setOnClickListener(v -> confirmLogout());

        // If the cache size cannot be read, the label shows "0M" and view setup goes on.
        try {
            binding.cacheSizeTv.setText(CacheUtils.getCacheSize(mContext));
        } catch (Exception e) {
            binding.cacheSizeTv.setText("0M");
            e.printStackTrace();
        }

        binding.changePasswordLayout.setOnClickListener(v -> start(LoginChangeFragment.newInstance()));

        UserInfo userInfo = UserInfo.getInstance(mContext);

        // is_bind_weixin is a nullable Boolean, so it is checked for null before unboxing. A
        // missing user or a null flag counts as unbound.
        if (userInfo != null && userInfo.is_bind_weixin != null && userInfo.is_bind_weixin) {
            binding.bindWechatTv.setText("已绑定");
            // Removing the arrow drawable and the click listener leaves a bound row with no
            // action.
            binding.bindWechatTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            binding.bindWechatLayout.setOnClickListener(null);
        } else {
            binding.bindWechatTv.setText("未绑定");
            binding.bindWechatTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_go, 0);
            // The progress indicator shown here covers the authorization step. It is hidden on
            // error or cancel. After a successful authorization, SettingPresenter.bindWechat hides
            // it once the bind finishes.
            binding.bindWechatLayout.setOnClickListener(v -> {
                showWaitProgress();
                ShareLoginHelper.authorize(_mActivity, SHARE_MEDIA.WEIXIN, new ShareLoginHelper.ShareLoginCallback() {
                    @Override
                    public void onError2() {
                        hideWaitProgress();
                    }

                    @Override
                    public void onSuccess(Map<String, String> map) {
                        String formatUid = StringUtils.formatUid(map.get("uid"));
                        // The connect type 3 is passed as a string. On success only the label text
                        // changes, so the row keeps its arrow and click listener until the view is
                        // built again.
                        mPresenter.bindWechat(String.valueOf(3), formatUid, result -> {
                            if (result) {
                                binding.bindWechatTv.setText("已绑定");
                            }
                        });
                    }

                    @Override
                    public void onCancel2() {
                        hideWaitProgress();
                    }
                });
            });
        }

    }

    /**
     * A tap is ignored while ProcessUtil reports work in progress. The view parameter lets the
     * method serve as a click listener through a method reference.
     */
    private void requestClearCache(View view) {

        if (ProcessUtil.isProcessing()) {
            return;
        }

        // Runtime permission checks start at API 23 (M), so older devices clear the cache straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new TedPermission(mContext)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            clearCache();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            showMsg("没有SD卡权限，无法清除缓存!");
                        }
                    })
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } else {
            clearCache();
        }
    }

    /**
     * The size label is set to "0M" directly instead of being measured again.
     */
    private void clearCache() {
        CacheUtils.clearCache(mContext);
        showMsg("清除缓存成功!");
        binding.cacheSizeTv.setText("0M");
    }

    /**
     * A logged-out user gets a message and is sent to the login screen instead of the dialog.
     * Otherwise the dialog's confirm action runs logout2, and the last argument is null.
     */
    private void confirmLogout() {

        if (!AppUtils.isLoggedIn(mContext)) {
            showMsg("尚未登录！");
            start(LoginFragment.newInstance());
            return;
        }

        AppUtils.showConfirmDialog("确认退出登录？", mContext, () -> mPresenter.logout2(), null);
    }

}
