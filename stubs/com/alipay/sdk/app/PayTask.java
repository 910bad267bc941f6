// Stand-in for Alipay's PayTask (com.alipay.sdk.app.PayTask). There is no Alipay here: every payment
// answers unpaid ("6001", the user left the payment). Only a test's own call to setPaidForTest(true)
// makes it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sPaid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    private static String status() {
        return sPaid ? "9000" : "6001";
    }

    private static String memo() {
        return sPaid ? "" : "用户中途取消";
    }

    /** The result as a map with resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored and no payment runs, unlike Alipay's PayTask,
        // which carries out the given order.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status());
        result.put("memo", memo());
        result.put("result", "");
        return result;
    }

    /** The result as text: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + status() + "};memo={" + memo() + "};result={}";
    }
}
