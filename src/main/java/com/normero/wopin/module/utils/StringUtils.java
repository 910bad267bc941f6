package com.normero.wopin.module.utils;

/**
 * String helpers for values handed back by third-party sign-in.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Never null: null becomes "", other values are trimmed.
     */
    public static String toSafeString(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * The uid as sent to the server as openid; it must equal the one the WeChat login sends
     * (toSafeString), so binding and logging in name the same account.
     */
    public static String formatUid(String uid) {
        return toSafeString(uid);
    }
}
