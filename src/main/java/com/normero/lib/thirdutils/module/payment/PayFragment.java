/*
 * Shows a payment-method picker with three options (balance, wechat and alipay) and pays an order
 * with the chosen method. initView reads the arguments written by getInstance and checks the org
 * ID and order. It then requests org details or the balance, and applies the removal list. The pay
 * button works out the platform string and calls presenter.onPay. Results come back through
 * loadPayStatu, either from the presenter or from a PayWXStatusEvent received on the EventBus. The
 * fragment is registered on the bus in initView and unregistered in onDestroy.
 */
package com.normero.lib.thirdutils.module.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdPayFragmentBinding;
import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.module.recharge.RechargeMoneyActivity;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 支付
 */
public final class PayFragment extends BaseFragment<PayPresenter, PayModule> implements PayContract.View {

    /**
     * These keys name both the PayActivity intent extras and this fragment's argument Bundle. Both
     * sides must use the same names.
     */
    static final String KEY_API_CONFIG = "_KEY_API_CONFIG";
    static final String KEY_ORG_ID = "_KEY_ORG_ID";
    static final String KEY_ORDER_ID = "_KEY_ORDER_ID";
    static final String KEY_REMOVE_RADIO = "_KEY_REMOVE_RADIO";
    static final String KEY_IS_ORG = "_isOrg";
    static final String KEY_ORDER_MONEY = "_KEY_ORDER_MONEY";
    static final String KEY_ORDER_TYPE = "_KEY_ORDER_TYPE";

    /**
     * Normalised by PayTypeUtil in initView. It is also reused by the back-press and wechat-event
     * handlers.
     */
    private int orderType;
    /**
     * Holds the platform chosen on the last pay attempt. loadPayStatu reads it to decide between
     * recharge and posting a result.
     */
    private String mPayType = "";
    private boolean isOrg;//是否机构支付
    /**
     * Set whenever loadPayStatu posts a status, even a failed one. It stops onBackPressedSupport
     * from posting a second failure.
     */
    private boolean isPaySuccess = false;
    private String mOrgID;
    private LibThirdPayFragmentBinding mViewBinding;
    /**
     * Optional. When it is set, it replaces the default recharge navigation in gotoRechargePage.
     */
    private OnEventListener mOnEventListener;

    @Override
    protected int getContentViewID() {
        return R.layout.lib_third_pay_fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
        try {
            // A fresh config is built from the class name in the arguments. If that fails, the
            // error is only printed and setApiConfig is never called.
            mPresenter.setApiConfig((IApiConfig) Class.forName(getArguments().getString(KEY_API_CONFIG)).getConstructor().newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        mViewBinding = (LibThirdPayFragmentBinding) viewDataBinding;
        // Registration is needed for the @Subscribe handler onEventBus. It is paired with the
        // unregister in onDestroy.
        EventBus.getInstance().register(this);

        // Each handler checks its own button and unchecks the other two, so exactly one of the
        // three is checked after any click. Tapping the balance row acts like tapping its radio.
        mViewBinding.mBalanceRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBinding.mBalanceRB.setChecked(true);
                mViewBinding.mWechatRB.setChecked(false);
                mViewBinding.mAlipayRB.setChecked(false);
            }
        });
        mViewBinding.mBalanceRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBinding.mBalanceRB.setChecked(true);
                mViewBinding.mWechatRB.setChecked(false);
                mViewBinding.mAlipayRB.setChecked(false);
            }
        });
        mViewBinding.mWechatRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBinding.mBalanceRB.setChecked(false);
                mViewBinding.mWechatRB.setChecked(true);
                mViewBinding.mAlipayRB.setChecked(false);
            }
        });
        mViewBinding.mAlipayRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBinding.mBalanceRB.setChecked(false);
                mViewBinding.mWechatRB.setChecked(false);
                mViewBinding.mAlipayRB.setChecked(true);
            }
        });
        // Both the close button and a tap on the root layout leave the screen with pop().
        mViewBinding.mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        mViewBinding.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        final String orderID = getArguments().getString(KEY_ORDER_ID, "");
        orderType = PayOrderTypes.PayTypeUtil.getValue(getArguments().getInt(KEY_ORDER_TYPE, PayOrderTypes.TYPE_UNKNOWN));
        // A missing or null value becomes "0". An empty string is kept and later shown as "0" by
        // formatMoney.
        final String orderMoney = getArguments().getString(KEY_ORDER_MONEY, "0");
        mOrgID = getArguments().getString(KEY_ORG_ID, "");
        isOrg = getArguments().getBoolean(KEY_IS_ORG);
        // Organisation mode cannot work without an org ID, so the fragment shows a message and
        // pops.
        if (TextUtils.isEmpty(mOrgID) && isOrg) {
            showMsg("无法获取机构信息！");
            pop();
            return;
        }
        mViewBinding.mPayMoneyTV.setText(formatMoney(orderMoney));
        // For the two recharge order types, the balance row is hidden and alipay is preselected.
        // Any other type preselects balance. onRemoveRadio may still change this further down.
        if (PayOrderTypes.TYPE_RECHARGE == orderType || PayOrderTypes.TYPE_ORG_RECHARGE == orderType) {//这两种订单类型不显示余额支付
            mViewBinding.mBalanceRL.setVisibility(View.GONE);
            mViewBinding.mAlipayRB.setChecked(true);
        } else {
            mViewBinding.mBalanceRL.setVisibility(View.VISIBLE);
            mViewBinding.mBalanceRB.setChecked(true);
        }
        // A missing order ID or an unknown type pops before the pay button and the data requests
        // are set up, so nothing is sent.
        if (TextUtils.isEmpty(orderID) || orderType == PayOrderTypes.TYPE_UNKNOWN) {
            showMsg("无法获取订单信息！");
            pop();
            return;
        }
        mViewBinding.mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPay(orderID, orderType, orderMoney);
            }
        });
        // Which request runs depends on isOrg. The balance text later shown in mBalanceNumTV is
        // what onPay compares against the order amount.
        if (isOrg) {
            mPresenter.getOrgDetails(mOrgID);
        } else {
            mPresenter.getBalance();
        }
        // Removal is applied last so that it overrides the defaults set above.
        onRemoveRadio(getArguments().getStringArray(KEY_REMOVE_RADIO));
    }

    /**
     * 删除不需要的RadioButton
     *
     * @param keys
     * @return
     */
    private PayFragment onRemoveRadio(String... keys) {
        // A null or empty array leaves all three options as they were.
        if (keys == null || keys.length <= 0) return this;
        // Keys are handled in array order and matched exactly. Empty or unknown keys are ignored.
        // Example: ["balance","wechat"] first hides balance and checks wechat. It then hides
        // wechat, finds balance hidden, and checks alipay, which onPay then uses.
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) continue;
            switch (key) {
                case "balance":
                    // Hiding the balance row moves the selection to WeChat, or to Alipay when
                    // WeChat itself is also removed.
                    if (mViewBinding.mBalanceRL == null) break;
                    mViewBinding.mBalanceRL.setVisibility(View.GONE);
                    if (mViewBinding.mWechatRB.getVisibility() == View.VISIBLE)
                        mViewBinding.mWechatRB.setChecked(true);
                    else
                        mViewBinding.mAlipayRB.setChecked(true);
                    break;
                case "wechat":
                    if (mViewBinding.mWechatRB == null) break;
                    mViewBinding.mWechatRB.setVisibility(View.GONE);
                    // If the balance row is still visible, its checked state is kept. Otherwise
                    // the selection moves to alipay.
                    if (mViewBinding.mBalanceRL.getVisibility() == View.VISIBLE) break;
                    mViewBinding.mAlipayRB.setChecked(true);
                    break;
                case "alipay":
                    if (mViewBinding.mAlipayRB == null) break;
                    // Only hides the button. The selection is not moved.
                    mViewBinding.mAlipayRB.setVisibility(View.GONE);
                    break;
            }
        }
        return this;
    }

    private void onPay(String orderID, int orderType, String orderMoney) {
        // Returns at once while ProcessUtil reports work in progress, so repeated taps do not
        // start another payment.
        if (ProcessUtil.isProcessing()) return;

        // If every option has been hidden, the user is asked to choose a method and nothing is
        // paid.
        if (mViewBinding.mBalanceRL.getVisibility() != View.VISIBLE && mViewBinding.mWechatRB.getVisibility() != View.VISIBLE && mViewBinding.mAlipayRB.getVisibility() != View.VISIBLE) {
            showMsg("请选择支付方式!");
            return;
        }
        // The balance path runs only when the row is visible and its radio is checked. Otherwise
        // control falls through to wechat and alipay.
        if (mViewBinding.mBalanceRL.getVisibility() == View.VISIBLE) {
            if (mViewBinding.mBalanceRB.isChecked()) {//选中余额支付
                mPayType = PayPlatformTypes.TYPE_BALANCE;
                float balance;
                try {
                    // The balance is parsed back from the displayed text, for example "12.50". A
                    // parse failure here, or an order amount that is not a number, goes to the
                    // catch, which shows a message and pays nothing.
                    balance = Float.valueOf(mViewBinding.mBalanceNumTV.getText().toString());
                    // Example: a balance of 12.50 against "20" opens the dialog offering recharge.
                    // Equal amounts go on to pay.
                    if (balance < Float.valueOf(orderMoney)) {
                        CustomAlertDialogUtils.showCustomAlertDialog(mContext, "提示", "您的余额不足，无法正常支付", "前往充值余额", (DialogInterface.OnClickListener) (dialog, which) -> gotoRechargePage(), "取消", null, null, false).show();
                        return;
                    }
                    mPresenter.onPay(isOrg, orderID, orderType, mPayType);
                    return;
                } catch (Exception e) {
                    showMsg("余额信息获取失败，无法正常支付!");
                    e.printStackTrace();
                    return;
                }
            }
        }
        // Wechat counts only when it is visible and checked. Alipay is tested on its checked state
        // alone. If neither applies, nothing is sent.
        if (mViewBinding.mWechatRB.getVisibility() == View.VISIBLE && mViewBinding.mWechatRB.isChecked()) {//选中微信支付
            mPayType = PayPlatformTypes.TYPE_WECHAT;
        } else if (mViewBinding.mAlipayRB.isChecked()) {//选中支付宝支付
            mPayType = PayPlatformTypes.TYPE_ALIPAY;
        } else {
            return;
        }
        mPresenter.onPay(isOrg, orderID, orderType, mPayType);
    }

    //前往充值界面
    private void gotoRechargePage() {
        // A caller-supplied listener takes precedence. Otherwise RechargeMoneyActivity opens, with
        // the org ID in organisation mode.
        if (mOnEventListener != null) {
            mOnEventListener.gotoRechargePage(mContext, isOrg, mOrgID);
            return;
        }
        if (isOrg) {
            RechargeMoneyActivity.launch(mContext, mPresenter.getApiConfig(), mOrgID);
        } else {
            RechargeMoneyActivity.launch(mContext, mPresenter.getApiConfig());
        }
    }

    @Override
    public void loadBalanceInfo(HashMap balanceValue) {
        // A null map, or a missing or empty "balance" entry, gives "0". Otherwise the trimmed text
        // is used: a value of 8 becomes "8", which is shown as "8.00".
        String myBalance = (balanceValue == null || balanceValue.get("balance") == null || TextUtils.isEmpty(balanceValue.get("balance").toString())) ? "0" : balanceValue.get("balance").toString().trim();
        // The text is not set when the view binding has not been assigned yet.
        if (mViewBinding != null)
            mViewBinding.mBalanceNumTV.setText(formatMoney(myBalance));
    }

    private String formatMoney(String balance) {
        if (TextUtils.isEmpty(balance))
            return "0";
        // The pattern keeps at least one integer digit and exactly two decimals, so "3.1" becomes
        // "3.10" and "5" becomes "5.00".
        DecimalFormat df1 = new DecimalFormat("######0.00");
        return df1.format(Double.valueOf(balance));
    }

    @Override
    public void loadPayStatu(boolean isSuccess, int orderType, boolean orgCanPay) {
        // A balance payment with orgCanPay true goes to recharge instead of posting a result. In
        // every other case the status is posted with isSuccess as given, and isPaySuccess is set.
        // Both branches close the fragment.
        if (orgCanPay && PayPlatformTypes.TYPE_BALANCE.equals(mPayType)) {
            gotoRechargePage();
        } else {
            isPaySuccess = true;
            EventBus.getInstance().postEvent(new PayStatusEvent(isSuccess, orderType));
        }
        pop();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onBackPressedSupport() {
        // If no status has been posted yet, a failure event is sent so subscribers still receive a
        // result when the user backs out.
        if (!isPaySuccess)
            EventBus.getInstance().postEvent(new PayStatusEvent(false, orderType));
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is only printed, so super.onDestroy still runs.
        try {
            EventBus.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 获取支付界面实例
     *
     * @param apiConfig    apiconfig
     * @param orderID      订单ID
     * @param orderType    订单类型
     * @param orgID        机构ID
     * @param removeRedios 需要移除的RadioButton
     * @return
     */
    public static PayFragment getInstance(IApiConfig apiConfig, String orderID, int orderType, String orgID, String orderMoney, String[] removeRedios) {
        // Organisation variant: sets KEY_IS_ORG to true and includes the org ID. initView rejects
        // an empty org ID.
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_ORG, true);
        bundle.putString(KEY_API_CONFIG, apiConfig.getClass().getName());
        bundle.putString(KEY_ORDER_ID, orderID);
        bundle.putInt(KEY_ORDER_TYPE, orderType);
        bundle.putString(KEY_ORG_ID, orgID);
        bundle.putString(KEY_ORDER_MONEY, orderMoney);
        bundle.putStringArray(KEY_REMOVE_RADIO, removeRedios);
        PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取支付界面实例
     *
     * @param apiConfig    apiconfig
     * @param orderID      订单ID
     * @param orderType    订单类型
     * @param orderMoney   金额
     * @param removeRedios 需要移除的RadioButton
     * @return
     */
    public static PayFragment getInstance(IApiConfig apiConfig, String orderID, int orderType, String orderMoney, String[] removeRedios) {
        // Personal variant: leaves out KEY_ORG_ID, so initView reads "" for the org ID and does
        // not treat it as an error.
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_ORG, false);
        bundle.putString(KEY_API_CONFIG, apiConfig.getClass().getName());
        bundle.putString(KEY_ORDER_ID, orderID);
        bundle.putInt(KEY_ORDER_TYPE, orderType);
        bundle.putString(KEY_ORDER_MONEY, orderMoney);
        bundle.putStringArray(KEY_REMOVE_RADIO, removeRedios);
        PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 微信支付返回结果
     *
     * @param payWXStatusEvent
     */
    @Subscribe
    public void onEventBus(PayWXStatusEvent payWXStatusEvent) {
        if (payWXStatusEvent == null) return;
        // Uses this fragment's own orderType and passes orgCanPay false. A wechat result therefore
        // always posts a status and closes the fragment.
        loadPayStatu(payWXStatusEvent.isSuccess(), orderType, false);
    }

    /**
     * Returns this so the call can be chained onto getInstance, as PayActivity does.
     */
    public PayFragment setOnEventListener(OnEventListener onEventListener) {
        this.mOnEventListener = onEventListener;
        return this;
    }

    public interface OnEventListener {
        void gotoRechargePage(Context context, boolean isOrg, String orgId);
    }
}
