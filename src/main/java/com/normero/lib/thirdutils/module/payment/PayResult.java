/*
 * Reads only resultStatus from the raw result map; a null map leaves it null, and getResultStatus
 * returns whatever the map held, null included.
 */
package com.normero.lib.thirdutils.module.payment;

import java.util.Map;

/**
 * Alipay's payV2 answer; "9000" in resultStatus means paid. (The app's text-form reader is
 * com.normero.wopin.module.order.pay.utils.alipay.PayResult.)
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
