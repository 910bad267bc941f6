/*
 * Starts the payment screen and hosts a single PayFragment in fl_container. The static launch
 * overloads write the order data into Intent extras: an organisation payment carries an org ID and
 * sets KEY_IS_ORG to true, while a personal payment sets it to false. onCreateActivity reads the
 * extras back. It rebuilds the API config from its class name, restores the caller's listener from
 * a ReflectBean, and picks the matching PayFragment factory. onDestroy frees that ReflectBean only
 * when the activity is really finishing.
 */
package com.normero.lib.thirdutils.module.payment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.bean.ReflectBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.ReflectUtils;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseActivity;
import com.google.common.base.Strings;

public final class PayActivity extends BaseActivity<PayPresenter, PayModule> {

    @Override
    protected int getContentViewID() {
        return R.layout.lib_third_activity_fragment;
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }

    /**
     * 机构支付
     *
     * @param context
     * @param orderID
     * @param orderType
     */
    public static void launch(@NonNull Context context, @NonNull IApiConfig iApiConfig, @NonNull String orderID, int orderType, @NonNull String orgID, PayFragment.OnEventListener onEventListener) {
        // Passes an empty money string and an empty removal array, so all three payment options
        // stay available.
        launch(context, iApiConfig, orderID, orderType, orgID, "", new String[]{}, onEventListener);
    }

    /**
     * 机构支付
     *
     * @param context
     * @param orderID
     * @param orderType
     */
    public static void launch(@NonNull Context context, @NonNull IApiConfig iApiConfig, @NonNull String orderID, int orderType, @NonNull String orgID, @NonNull String orderMoney, PayFragment.OnEventListener onEventListener) {
        // Passes an empty removal array, so no payment option is hidden.
        launch(context, iApiConfig, orderID, orderType, orgID, orderMoney, new String[]{}, onEventListener);
    }

    /**
     * 机构支付
     *
     * @param context
     * @param orderID
     * @param orderType
     * @param orgID
     * @param removeRedios
     */
    public static void launch(@NonNull Context context, @NonNull IApiConfig iApiConfig, @NonNull String orderID, int orderType, @NonNull String orgID, @NonNull String orderMoney, String[] removeRedios, PayFragment.OnEventListener onEventListener) {
        // Does nothing while ProcessUtil reports that work is in progress. This also stops the
        // screen from being opened twice.
        if (ProcessUtil.isProcessing()) return;
        // A null or empty org ID only writes a log line and returns, so the caller gets no
        // exception and no screen.
        if (TextUtils.isEmpty(orgID)) {
            Log.e("geolo", "请输入合法的机构ID");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, PayActivity.class);
        intent.putExtra(PayFragment.KEY_ORDER_ID, orderID);
        // Only the class name is passed along. The receiving side builds a fresh instance through
        // getConstructor().newInstance(), so the config class needs a public no-argument
        // constructor. Any state held by the caller's instance is not carried over.
        intent.putExtra(PayFragment.KEY_API_CONFIG, iApiConfig.getClass().getName());
        intent.putExtra(PayFragment.KEY_ORDER_TYPE, orderType);
        intent.putExtra(PayFragment.KEY_ORG_ID, Strings.nullToEmpty(orgID));
        intent.putExtra(PayFragment.KEY_ORDER_MONEY, Strings.nullToEmpty(orderMoney));
        intent.putExtra(PayFragment.KEY_REMOVE_RADIO, removeRedios);
        // The true flag makes onCreateActivity choose the organisation variant of PayFragment.
        intent.putExtra(PayFragment.KEY_IS_ORG, true);
        // The listener cannot go into an Intent, so it is stored as the ReflectBean from
        // getAnonymousClassToReflect. The extra is keyed by the simple class name, and the same
        // key is read back in onCreateActivity and onDestroy.
        intent.putExtra(ReflectBean.class.getSimpleName(), ReflectUtils.getAnonymousClassToReflect(onEventListener));
        context.startActivity(intent);
    }

    /**
     * 个人支付
     *
     * @param context
     * @param orderID
     * @param orderType
     */
    public static void launch(@NonNull Context context, @NonNull IApiConfig iApiConfig, @NonNull String orderID, int orderType, @NonNull String orderMoney, String[] removeRedios, PayFragment.OnEventListener onEventListener) {
        // No org ID extra is written here, so onCreateActivity reads null for it. Together with
        // KEY_IS_ORG false, this selects the personal PayFragment.
        if (ProcessUtil.isProcessing()) return;
        Intent intent = new Intent();
        intent.setClass(context, PayActivity.class);
        intent.putExtra(PayFragment.KEY_ORDER_ID, orderID);
        intent.putExtra(PayFragment.KEY_API_CONFIG, iApiConfig.getClass().getName());
        intent.putExtra(PayFragment.KEY_ORDER_TYPE, orderType);
        intent.putExtra(PayFragment.KEY_ORDER_MONEY, Strings.nullToEmpty(orderMoney));
        intent.putExtra(PayFragment.KEY_REMOVE_RADIO, removeRedios);
        intent.putExtra(PayFragment.KEY_IS_ORG, false);
        intent.putExtra(ReflectBean.class.getSimpleName(), ReflectUtils.getAnonymousClassToReflect(onEventListener));
        context.startActivity(intent);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        if (getIntent() == null) {
            finish();
            return;
        }
        // A missing order-type extra falls back to TYPE_UNKNOWN. PayFragment then rejects that
        // value and closes.
        int orderType = PayOrderTypes.PayTypeUtil.getValue(getIntent().getIntExtra(PayFragment.KEY_ORDER_TYPE, PayOrderTypes.TYPE_UNKNOWN));

        boolean isOrg = getIntent().getBooleanExtra(PayFragment.KEY_IS_ORG, false);
        String orderID = getIntent().getStringExtra(PayFragment.KEY_ORDER_ID);
        String mOrgID = getIntent().getStringExtra(PayFragment.KEY_ORG_ID);
        String orderMoney = getIntent().getStringExtra(PayFragment.KEY_ORDER_MONEY);
        String[] mRemoveRadio = getIntent().getStringArrayExtra(PayFragment.KEY_REMOVE_RADIO);
        // The fragment is built only on a fresh start. After recreation with saved state, nothing
        // is loaded here, so no second fragment is stacked on top.
        if (savedInstanceState == null) {
            IApiConfig iApiConfig = null;
            try {
                // Any failure is caught and leaves iApiConfig null. This covers a missing extra
                // (Class.forName(null) throws), an unknown class, or no public no-argument
                // constructor.
                iApiConfig = (IApiConfig) Class.forName(getIntent().getStringExtra(PayFragment.KEY_API_CONFIG)).getConstructor().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a config the method returns early. The activity stays open with an empty
            // container.
            if (iApiConfig == null) return;
            PayFragment.OnEventListener onEventListener = (PayFragment.OnEventListener) ReflectUtils.getAnonymousClassByReflect((ReflectBean) getIntent().getExtras().getSerializable(ReflectBean.class.getSimpleName()));
            // The personal factory is used only when the org ID is empty and isOrg is false. Every
            // other combination uses the organisation factory. For example, an org launch always
            // carries a non-empty ID, so it reaches the second branch.
            loadRootFragment(R.id.fl_container, (TextUtils.isEmpty(mOrgID) && !isOrg) ? PayFragment.getInstance(iApiConfig, orderID, orderType, orderMoney, mRemoveRadio).setOnEventListener(onEventListener) : PayFragment.getInstance(iApiConfig, orderID, orderType, mOrgID, orderMoney, mRemoveRadio).setOnEventListener(onEventListener));//默认加载第一页
        }
    }

    @Override
    protected void onDestroy() {
        // The caller's listener is released once this screen is done with it.
        if (isFinishing()) {
            // The check is limited to isFinishing(). During a configuration-change recreation the
            // bean is not released, so the new instance can still resolve the listener.
            ReflectUtils.release((ReflectBean) getIntent().getSerializableExtra(ReflectBean.class.getSimpleName()));
        }
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        // The activity gives no view to its presenter. The hosted fragment sets up its own
        // presenter with itself as the view.
        mPresenter.setVM(this, null, mModel);
    }
}
