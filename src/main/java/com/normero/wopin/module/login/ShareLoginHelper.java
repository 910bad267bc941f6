/*
 * Runs third-party authorization through UMShareAPI. authorize stores the activity and callback in
 * static fields and asks the SDK for the platform's user info. The shared static authListener
 * shows a toast for the outcome and forwards it to the stored callback. Because the state is
 * static, each authorize call replaces the previous activity and callback, and any later result
 * goes to the newest callback.
 */
package com.normero.wopin.module.login;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.Map;

public class ShareLoginHelper
{
    /**
     * Kept until the next authorize call and used as the toast context in authListener.
     */
    private static Activity activity;
    private static UMShareAPI shareApi;
    private static ShareLoginCallback callback;

    public interface ShareLoginCallback
    {
        void onCancel2();

        void onSuccess(Map<String, String> data);

        void onError2();
    }

    public static UMAuthListener authListener = new UMAuthListener()
    {
        @Override
        public void onCancel(SHARE_MEDIA platform, int action)
        {
            Toast.makeText(activity, "关闭授权", Toast.LENGTH_SHORT).show();
            Log.e("data", "关闭授权");
            if (callback != null)
            {
                callback.onCancel2();
            }
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data)
        {
            Toast.makeText(activity, "授权成功", Toast.LENGTH_SHORT).show();
            if (callback != null)
            {
                // The SDK's data map is passed on unchanged to the callback.
                callback.onSuccess(data);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t)
        {
            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
            Log.e("data", "" + t.toString());
            if (callback != null)
            {
                callback.onError2();
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform)
        {

        }
    };

    /**
     * Must run before authListener fires, since the listener reads activity and callback set here.
     */
    public static void authorize(Activity activity, SHARE_MEDIA shareType, ShareLoginCallback callback)
    {
        ShareLoginHelper.activity = activity;
        ShareLoginHelper.callback = callback;
        shareApi = UMShareAPI.get(ShareLoginHelper.activity);
        shareApi.getPlatformInfo(ShareLoginHelper.activity, shareType, authListener);
    }
}
