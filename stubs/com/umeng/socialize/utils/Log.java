// Stand-in for Umeng share's logger (com.umeng.socialize.utils.Log), written to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
