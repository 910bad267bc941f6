/*
 * Opens the recharge screen, optionally for an organisation, and hosts RechargeMoneyFragment
 * inside it. The launch methods pass only the API config's class name in the Intent.
 * onCreateActivity rebuilds that config by reflection through a public no-argument constructor, so
 * any state held by the caller's instance is not carried over. When ProcessUtil reports work in
 * progress, both launch methods return without starting anything.
 */
package com.normero.lib.thirdutils.module.recharge;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseActivity;

public final class RechargeMoneyActivity extends BaseActivity {

    public static void launch(@NonNull Context mContext, @NonNull IApiConfig _apiConfig) {
        //防止重复点击的产生
        if (ProcessUtil.isProcessing()) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(mContext, RechargeMoneyActivity.class);
        // Only the class name is stored, so the config class must be instantiable by name with no
        // arguments.
        intent.putExtra("_KEY_API_CONFIG", _apiConfig.getClass().getName());
        intent.putExtra("_isOrg", false);
        mContext.startActivity(intent);
    }

    public static void launch(@NonNull Context mContext, @NonNull IApiConfig _apiConfig, @NonNull String orgId) {
        //防止重复点击的产生
        if (ProcessUtil.isProcessing()) {
            return;
        }
        // An empty organisation id is logged and the screen is not opened.
        if (TextUtils.isEmpty(orgId)) {
            Log.e("dev_user", "请输入合法的机构ID");
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(mContext, RechargeMoneyActivity.class);
        intent.putExtra("_KEY_ORG_ID", orgId);
        intent.putExtra("_KEY_API_CONFIG", _apiConfig.getClass().getName());
        intent.putExtra("_isOrg", true);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.lib_third_activity_fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreateActivity(Bundle bundle) {
        // Skipped when restoring from saved state, so the root fragment is loaded only on first
        // creation.
        if (bundle == null) {
            boolean isOrg = getIntent().getBooleanExtra("_isOrg", false);
            IApiConfig apiConfig = null;
            try {
                apiConfig = (IApiConfig) Class.forName(getIntent().getStringExtra("_KEY_API_CONFIG")).getConstructor().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If reflection failed, the activity stays open with an empty container.
            if (apiConfig == null) {
                return;
            }
            String orgId = getIntent().getStringExtra("_KEY_ORG_ID");
            // The organisation variant is chosen when either an id is present or _isOrg is set, so
            // it can receive a null orgId.
            if (!TextUtils.isEmpty(orgId) || isOrg) {
                loadRootFragment(R.id.fl_container, RechargeMoneyFragment.getInstance(apiConfig, orgId));
            } else {
                loadRootFragment(R.id.fl_container, RechargeMoneyFragment.getInstance(apiConfig));
            }
        }

    }

    @Override
    public void initView(ViewDataBinding binding) {

    }
}
