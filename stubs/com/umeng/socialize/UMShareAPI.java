// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI. Third-party sign-in is not here:
// getPlatformInfo reports onStart and then onError, unless a test's own call to
// setPlatformInfoForTest gave user data for that platform, which then arrives through onComplete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code that the real SDK passes for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI sInstance = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> sTestInfo = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        // The context argument is ignored in this stub; Umeng's get uses it to set up its shared
        // instance.
        return sInstance;
    }

    public static synchronized void setPlatformInfoForTest(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            sTestInfo.remove(platform);
        } else {
            sTestInfo.put(platform, new HashMap<>(info));
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> info;
        synchronized (UMShareAPI.class) {
            info = sTestInfo.get(platform);
        }
        listener.onStart(platform);
        if (info != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(info));
        } else {
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable("授权平台不可用: " + platform));
        }
    }

    /** Results of platform apps; none are started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
