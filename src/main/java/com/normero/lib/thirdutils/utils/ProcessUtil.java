/*
 * Keeps one accepted-call timestamp for the default 1000 ms interval and one per other interval,
 * all under a class lock.
 */
package com.normero.lib.thirdutils.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards against repeated taps: a call counts as "processing" when it comes within the given
 * interval of the previous accepted call.
 */
public final class ProcessUtil {
    private static final long DEFAULT_INTERVAL = 1000;
    private static long sLastTime;
    /**
     * Other intervals keep their own last time, so a guard nested in another one (a 500 ms view
     * tap running a default guarded action) is not refused by it.
     */
    private static final Map<Long, Long> sOtherTimes = new HashMap<>();

    private ProcessUtil() {
    }

    public static boolean isProcessing() {
        return isProcessing(DEFAULT_INTERVAL);
    }

    /**
     * Example with the default: calls at 0, 400 and 1200 ms after an accepted call at 0 give
     * false, true, false. A refused call does not move the timestamp, so the window runs from the
     * last accepted call. A stored value of 0 counts as no previous call.
     */
    public static synchronized boolean isProcessing(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        Long last = intervalMillis == DEFAULT_INTERVAL ? (Long) sLastTime : sOtherTimes.get(intervalMillis);
        if (last != null && last != 0 && now - last < intervalMillis) {
            return true;
        }
        if (intervalMillis == DEFAULT_INTERVAL) sLastTime = now;
        else sOtherTimes.put(intervalMillis, now);
        return false;
    }
}
