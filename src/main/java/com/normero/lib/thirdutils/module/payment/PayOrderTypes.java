/*
 * Maps raw server type numbers onto the constants here; getValue is the single entry point and
 * folds anything out of range into TYPE_UNKNOWN.
 */
package com.normero.lib.thirdutils.module.payment;

/**
 * Order types (the server's data_type) that the payment screen accepts. 4 and 6 are balance
 * recharges, which cannot themselves be paid from the balance.
 */
public final class PayOrderTypes {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_RECHARGE = 4;
    public static final int TYPE_ORG_RECHARGE = 6;
    /**
     * Upper bound for getValue: types 1 to 6 pass through, while getValue(7) and getValue(-1) both
     * give 0.
     */
    private static final int MAX_TYPE = 6;

    private PayOrderTypes() {
    }

    public static final class PayTypeUtil {
        private PayTypeUtil() {
        }

        /** Returns the type itself when it is a known one (1 to 6), otherwise TYPE_UNKNOWN. */
        public static int getValue(int type) {
            return type >= 1 && type <= MAX_TYPE ? type : TYPE_UNKNOWN;
        }
    }
}
