/*
 * Runs an Alipay payment off the main thread and reports it to an OrderPayFragment: pay() starts a
 * thread that calls the SDK with the order string and posts the raw result to a Handler, whose
 * handleMessage maps the result status to a code and message for fragment.onPayResult.
 */
package com.normero.wopin.module.order.pay.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.normero.wopin.module.order.pay.OrderPayFragment;
import com.normero.wopin.module.order.pay.utils.alipay.PayResult;

public class AlipayTask{

    private String orderInfo;
    private OrderPayFragment fragment;

    public AlipayTask(String orderInfo, OrderPayFragment fragment){
        this.orderInfo = orderInfo;
        this.fragment = fragment;
    }

    public void pay(){

        final String orderInfo = this.orderInfo;
        // PayTask.pay blocks until the payment flow returns, so it runs on a new thread rather
        // than the caller's.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(fragment.getActivity());
            String result = alipay.pay(orderInfo,true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs it, so
     * this object must be built on the main thread for onPayResult to run there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            String resultString;
            int resultCode;

            if (TextUtils.equals(resultStatus, "9000")) {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                // "9000"代表支付成功，具体的支付结果需要结合result来判断

                resultString="订单支付成功！";
                resultCode=1;
            }else{

                // Only "9000" gives code 1; "8000" and every other status give code 0 and differ
                // only in their message text.
                if (TextUtils.equals(resultStatus, "8000")) {

                    resultString="支付结果确认中！";
                    resultCode=0;
                } else {
                    // 支付失败可能是用户主动取消了支付，或是交易真的失败
                    resultString="支付失败，请您重试！";
                    resultCode=0;
                }
            }

            fragment.onPayResult(resultCode,resultString);
        }
    };
}
