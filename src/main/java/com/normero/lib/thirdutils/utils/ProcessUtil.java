package com.normero.lib.thirdutils.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a call counts as "processing" when it comes within the given
 * interval of the previous accepted call.
 */
public final class ProcessUtil {
    private static final long DEFAULT_INTERVAL = 1000;
    private static long sLastTime;

    private ProcessUtil() {
    }

    public static boolean isProcessing() {
        return isProcessing(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isProcessing(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (sLastTime != 0 && now - sLastTime < intervalMillis) {
            return true;
        }
        sLastTime = now;
        return false;
    }
}
