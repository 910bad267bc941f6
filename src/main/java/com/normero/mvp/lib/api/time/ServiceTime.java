/*
 * Keeps one offset, server time minus local time, in a static field and in private preferences.
 * Api updates it from response Date headers, and getCurrentTime adds it to the local clock.
 */
package com.normero.mvp.lib.api.time;

import android.content.Context;

/**
 * The server's clock, as the local clock plus the offset last seen in a response's Date header.
 */
public class ServiceTime {
    private static final String PREFS = "service_time";
    private static final String KEY_OFFSET = "offset";
    /**
     * Stays null until the first read or update. A read loads the stored offset, which defaults to
     * 0.
     */
    private static Long sOffset;

    /** Current server time in milliseconds; the local time until a response has been seen. */
    public static synchronized long getCurrentTime(Context context) {
        if (sOffset == null && context != null) {
            sOffset = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_OFFSET, 0);
        }
        return System.currentTimeMillis() + (sOffset == null ? 0 : sOffset);
    }

    /** Records the server time serverMillis as of now; kept in preferences when context is given. */
    public static synchronized void update(Context context, long serverMillis) {
        // Example: a Date of 10:00:05 received at local 10:00:00 gives an offset of +5000 ms. The
        // Date header has whole-second precision, so the offset does as well.
        sOffset = serverMillis - System.currentTimeMillis();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_OFFSET, sOffset).apply();
        }
    }
}
