// Stand-in for KLog (com.socks.library.KLog): the calls the app makes, written to android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    private static boolean showLog = true;

    private KLog() {
    }

    /** false silences every later call. */
    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void v(String msg) {
        v(DEFAULT_TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (showLog) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (showLog) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (showLog) Log.e(tag, String.valueOf(msg));
    }
}
