/*
 * Parses the raw result string of an Alipay payment into its three parts, which the getters
 * return. An empty or null input leaves all three null.
 */
package com.normero.wopin.module.order.pay.utils.alipay;

import android.text.TextUtils;

/**
 * Reads Alipay's result string "resultStatus={9000};memo={...};result={...}": each key's value is
 * the text between its braces. Keys that are missing stay null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) return;
        // Split only where the next key starts, so a ';' inside a value stays in it.
        for (String part : rawResult.split(";(?=(resultStatus|result|memo)=\\{)")) {
            // resultStatus is tested before result because it also starts with "result"; in the
            // other order its value would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    // "key={value}" -> "value"
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        // The last closing brace ends the value, so braces and semicolons inside it are kept:
        // memo={a;b} gives a;b, and result={} gives an empty string.
        int end = part.lastIndexOf("}");
        // A part with no closing brace after the prefix, such as result={x, gives null.
        if (start < 0 || end < start + prefix.length()) return null;
        return part.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
