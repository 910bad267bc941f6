/*
 * Lets the user pick a payment method for one order and pay it. The presenter first loads the
 * available methods, and each supported plugin gets its own visible, tagged radio button. A pay
 * tap looks up the checked method, fetches a signed payload for it and hands that payload to the
 * matching payment helper. onActivityResult and the PayWXStatusEvent handler both end in
 * onPayResult. That method reports failure, moves to OrderPaySuccessFragment on success, or closes
 * the screen while the order is still processing.
 */
package com.normero.wopin.module.order.pay;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.module.payment.PayStatusEvent;
import com.normero.lib.thirdutils.module.payment.PayWXStatusEvent;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderPaySwitchFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.PaymentMethodBean;
import com.normero.wopin.module.bean.annotation.OrderStatus;
import com.normero.wopin.module.event.PayCancelEvent;
import com.normero.wopin.module.event.UpOrderEvent;
import com.normero.wopin.module.order.pay.utils.AlipayTask;
import com.normero.wopin.module.order.pay.utils.WeChatPay;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.order_pay_switch_fragment
)
public class OrderPayFragment extends BaseFragment<OrderPayPresenterImpl, OrderPayModule> implements OrderPayContract.OrderPayView {

    /**
     * Set by onSubmitClick from paymentMethods. Its plugin_id picks the helper once the sign
     * arrives.
     */
    protected PaymentMethodBean.PaymentMethodVo selectedMethod;
    private OrderPaySwitchFragmentBinding binding;
    /**
     * Holds only the methods whose plugin_id matched one of the two supported plugins in
     * loadPaymentMethods.
     */
    private List<PaymentMethodBean.PaymentMethodVo> paymentMethods = new ArrayList<>();
    private double orderPrice;
    private String orderSn;
    private boolean isTrade;

    /**
     * 获取该界面的一个实例，方便调用
     */
    public static OrderPayFragment newInstance(double orderPrice, String orderSn, boolean isTrade) {
        OrderPayFragment fragment = new OrderPayFragment();
        Bundle args = new Bundle();
        args.putDouble("orderPrice",orderPrice);
        args.putString("orderSn",orderSn);
        args.putBoolean("isTrade",isTrade);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        // Registering here lets onEvent receive payment results; onDestroy unregisters.
        EventBus.getInstance().register(this);
        this.binding = (OrderPaySwitchFragmentBinding) binding;
        this.binding.closeButton.setOnClickListener(s -> pop());
        this.binding.payButton.setOnClickListener(this::onSubmitClick);

        // These arguments come from newInstance and must be read before any pay tap, because
        // onSubmitClick uses orderSn and isTrade.
        isTrade = getArguments().getBoolean("isTrade",false);
        orderPrice = getArguments().getDouble("orderPrice",0);
        orderSn = getArguments().getString("orderSn");

        loadPaymentMethods();
    }
    private void loadPaymentMethods() {

        mPresenter.fetchPaymentMethods(bean -> {
            // A null response and a null payment list both count as failure: the user gets a
            // message and the screen closes.
            List<PaymentMethodBean.PaymentMethodVo> list = bean == null ? null : bean.payment;
            if (list == null) {
                showMsg("创建支付失败!");
                pop();
            } else {
                for (int i = 0; i < list.size(); i++) {
                    PaymentMethodBean.PaymentMethodVo temp = list.get(i);
                    // Each method's method_id goes into its button's tag, so onSubmitClick can map
                    // the checked button back to it. Other plugin ids are skipped, and
                    // alipayButton starts checked.
                    if (temp.plugin_id.equals("alipayDirectPlugin")) {
                        paymentMethods.add(temp);
                        this.binding.alipayButton.setVisibility(View.VISIBLE);
                        this.binding.alipayButton.setTag(temp.method_id);
                        this.binding.alipayButton.setChecked(true);
                    } else if (temp.plugin_id.equals("weixinAppPayPlugin")) {
                        paymentMethods.add(temp);
                        this.binding.wechatButton.setVisibility(View.VISIBLE);
                        this.binding.wechatButton.setTag(temp.method_id);
                    }
                }
            }
        });
    }

    //处理支付的结果
    public void onPayResult(int result, String message) {
        hideWaitProgress();
        // Result codes: 0 shows the given failure text, 1 is success, 2 means still processing.
        // Any other value only hides the progress.
        if (result == 0) {
            showMsg(message);
        } else if (result == 1) {
            //自动刷新我的订单状态
            OrderBean orderBean = new OrderBean();
            orderBean.order_price = orderPrice;
            // Tells the rest of the app to refresh order state and that payment succeeded. It then
            // replaces this screen with the success page for the same order serial.
            EventBus.getInstance().postEvent(
                    new UpOrderEvent(orderBean.member_id, orderBean.operateAllowable, OrderStatus.getOrderStateStr("CONFIRM")));
            EventBus.getInstance().postEvent(new PayStatusEvent(true,0));
            startWithPop(OrderPaySuccessFragment.newInstance(orderSn));
        } else if (result == 2) {
            showMsg("订单正在处理中，请您稍后查询订单状态！");
            pop();
        }
    }

    void onSubmitClick(View view) {
        // When nothing is checked the id is -1 and findViewById returns null, so the click does
        // nothing.
        int checkedId = binding.payMethodGroup.getCheckedRadioButtonId();

        View v = (View) binding.payMethodGroup.findViewById(checkedId);
        if (null != v) {
            if (v.getTag() == null) {
                return;
            }
            // The tag holds the method_id written in loadPaymentMethods. For example, a tag of 3
            // selects the entry whose method_id is 3.
            int method_id = Integer.valueOf(v.getTag().toString());
            for (int i = 0; i < paymentMethods.size(); i++) {
                if (method_id == paymentMethods.get(i).method_id) {
                    selectedMethod = paymentMethods.get(i);
                    break;
                }
            }
            if (selectedMethod == null) {
                showMsg("未获取支付方式，请稍后重试！！");
                return;
            }
            // Tells the server whether this is a plain order or a trade, through the trade_type
            // query value.
            String tradeType="order";
            if(isTrade){
                tradeType="trade";
            }
            mPresenter.fetchPaySign(orderSn, selectedMethod.method_id, tradeType,input -> {
                // An empty payload or the server's literal failure text ends the attempt with a
                // message and never reaches a payment helper.
                if (TextUtils.isEmpty(input) || "生成参数失败".equals(input)) {
                    showMsg("支付失败");
                    return;
                }
                if (selectedMethod.plugin_id.equals("weixinAppPayPlugin")) {
                    WeChatPay pay = new WeChatPay(input, _mActivity);
                    pay.sendPayRequest();
                } else if (selectedMethod.plugin_id.equals("alipayDirectPlugin")) {
                    AlipayTask task = new AlipayTask(input, this);
                    task.pay();
                }
            });
        }
    }

    /**
     * 支付结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The defaults describe failure, so a missing data intent is reported as a failed payment.
        int payResult = 0;
        String message = "支付失败，请您重试！";
        if (data == null) {
            onPayResult(payResult, message);
        } else {
            String payment_result = data.getExtras().getString("pay_result");
            // Matching ignores case. Success maps to result 1, while fail and cancel map to result
            // 0 with different texts. Any other value returns without calling onPayResult.
            if (payment_result.equalsIgnoreCase("success")) {
                payResult = 1;
                message = "订单支付成功！";
            } else if (payment_result.equalsIgnoreCase("fail")) {
                message = "支付失败，请您重试！";
            } else if (payment_result.equalsIgnoreCase("cancel")) {
                message = "用户取消了支付！";
            } else {
                return;
            }
            onPayResult(payResult, message);
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // Announces the cancel before the normal back handling runs.
        EventBus.getInstance().postEvent(new PayCancelEvent(0));
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        hideWaitProgress();
        EventBus.getInstance().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(PayWXStatusEvent result) {
        if (result != null && result.isSuccess()) {
            onPayResult(1, "订单支付成功！");
        }
    }

    @Override
    public void onResume() {
        // Clears any progress still showing when the screen returns to the front.
        hideWaitProgress();
        super.onResume();
    }

    @Override
    public void onStop() {
        hideWaitProgress();
        super.onStop();
    }
}
