/*
 * Opens the withdrawal screen in one of two modes, personal (lecturer) or organization, by packing
 * the mode flag, the phone number, an optional organization ID and the API config's class name
 * into Intent extras. Only the config's class name travels, so onCreateActivity rebuilds a fresh
 * instance by reflection through its public no-argument constructor. It then picks the matching
 * WithdrawFragment factory and loads it as the root fragment.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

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

public final class WithdrawActivity extends BaseActivity<WithdrawPresenter, WithdrawModule> {
    /**
     * 跳转提现页面（讲师）
     *
     * @param context  Activity
     * @param config   API
     * @param phoneNum phoneNum
     */
    public static void launch(@NonNull Context context, IApiConfig config, String phoneNum) {
        // When ProcessUtil.isProcessing() reports true, the call returns without starting
        // anything.
        if (ProcessUtil.isProcessing()) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, WithdrawActivity.class);
        // Only the class name is stored, so any state held by the passed config instance is not
        // carried over to the new activity.
        intent.putExtra(WithdrawFragment.KEY_API_CONFIG, config.getClass().getName());
        intent.putExtra(WithdrawFragment.KEY_PHONE_NUM, phoneNum);
        intent.putExtra(WithdrawFragment.KEY_IS_ORG, false);
        context.startActivity(intent);
    }

    /**
     * 跳转提现页面（机构）
     *
     * @param context  Activity
     * @param config   API
     * @param orgID    机构代码
     * @param phoneNum phoneNum
     */
    public static void launch(@NonNull Context context, IApiConfig config, @NonNull String orgID, String phoneNum) {
        if (ProcessUtil.isProcessing()) {
            return;
        }

        // Unlike the personal variant, this one also rejects an empty phone number.
        if (TextUtils.isEmpty(orgID) || TextUtils.isEmpty(phoneNum)) {
            Log.e("geolo", "请输入合法的机构ID");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, WithdrawActivity.class);
        intent.putExtra(WithdrawFragment.KEY_ORG_ID, orgID);
        intent.putExtra(WithdrawFragment.KEY_API_CONFIG, config.getClass().getName());
        intent.putExtra(WithdrawFragment.KEY_PHONE_NUM, phoneNum);
        intent.putExtra(WithdrawFragment.KEY_IS_ORG, true);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.lib_third_activity_fragment;
    }

    @Override
    public void initPresenter() {
        //初始化
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {

    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        // The fragment is loaded only on first creation, so a restored activity does not load the
        // root fragment a second time.
        if (savedInstanceState == null) {
            boolean bIsOrg = getIntent().getBooleanExtra(WithdrawFragment.KEY_IS_ORG, false);

            IApiConfig apiConfig = null;
            try {
                apiConfig = (IApiConfig) Class.forName(getIntent().getStringExtra(WithdrawFragment.KEY_API_CONFIG))
                        .getConstructor()
                        .newInstance();

            } catch (Exception e) {
                e.printStackTrace();
            }

            String orgID = getIntent().getStringExtra(WithdrawFragment.KEY_ORG_ID);
            String phoneNum = getIntent().getStringExtra(WithdrawFragment.KEY_PHONE_NUM);

            WithdrawFragment baseFragment;
            int containerID = 0;

            //跳转提现讲师
            if (TextUtils.isEmpty(orgID) && !bIsOrg) {
                containerID = R.id.fl_container;
                baseFragment = WithdrawFragment.getInstance(apiConfig, phoneNum);
            }
            //跳转提现机构
            else if (!TextUtils.isEmpty(orgID) && bIsOrg) {
                containerID = R.id.fl_container;
                baseFragment = WithdrawFragment.getInstance(apiConfig, orgID, phoneNum);
            } else {
                return;
            }

            loadRootFragment(containerID, baseFragment);
        }
    }
}
