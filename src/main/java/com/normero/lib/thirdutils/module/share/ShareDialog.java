/*
 * Hosts a share chooser activity built on the Umeng social SDK. A static launch call puts the
 * title, URL, text, image path, an optional layout and a reflected create listener into the
 * intent. On API 23+ it first asks for permission to read storage when the image is not an http(s)
 * URL. onCreate reads those extras into fields, builds the UMImage thumbnail, inflates the layout
 * and links each known button id to shareMedia with a SHARE_MEDIA platform. Every share goes
 * through ShareAction with the instance listener, which forwards to the static listener set by
 * launch or shows a toast. onStart, and onPause after a recreation, relaunch the activity when an
 * external share screen is on top.
 */
package com.normero.lib.thirdutils.module.share;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.bean.ReflectBean;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.normero.lib.thirdutils.utils.ReflectUtils;
import com.tencent.connect.common.AssistActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Activity {
    /**
     * Static so that launch can set it before the activity exists. Each launch overwrites it, and
     * the umShareListener of every instance forwards to whichever listener was set last.
     */
    private static UMShareListener mShareListener;
    /**
     * Set in onCreate when a saved state is present. It gates the extra recoverStatus call in
     * onPause.
     */
    private boolean isFromActivityReCreate = false;

    private String shareTitle = "";
    private String shareUrl = "";
    private String shareContent = "";
    private String sharePath = "";
    /**
     * Thumbnail used by shareMedia and shareToMiniApps. onCreate leaves it null only when the
     * intent carries no extras.
     */
    private UMImage urlImage = null;

    /**
     * Decides whether recoverStatus should relaunch this activity by checking the top activity of
     * the foremost task from getRunningTasks(1). Returns false while finishing, or when the
     * service or the task list is missing. If the top activity belongs to this app, only
     * AssistActivity counts. Otherwise one of the four listed class names must match exactly.
     */
    private boolean isNeedRestart() {
        if (isFinishing()) {
            return false;
        }
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list == null || list.isEmpty()) {
            return false;
        }
        ComponentName componentName = list.get(0).topActivity;
        if (componentName.getPackageName().equals(getPackageName())) {
            if (componentName.getClassName().equals(AssistActivity.class.getName())) {
                return true;
            }
            return false;
        }

        if (componentName.getClassName().equals(AssistActivity.class.getName())//qq share
                || componentName.getClassName().equals("com.tencent.mobileqq.activity.ForwardRecentActivity")//拉起qq分享
                || componentName.getClassName().equals("cooperation.qzone.share.QZoneShareActivity")//拉起qq空间
                || componentName.getClassName().equals("com.dataline.activities.LiteActivity")//我的电脑
                ) {
            return true;
        }

        return false;
    }

    /**
     * Lets callers of launch customise the inflated view. onCreate calls it once, before the
     * default click handlers are attached, so any handler it sets on share_layout, qq_share,
     * qq_zone, wechat_share, friend_share or share_cancel is replaced by the default one.
     */
    public interface OnCreateListener {
        void onCreateView(View view, ShareDialog activity);
    }

    /**
     * @param shareTitle      分享的标题
     * @param shareUrl        分享的url
     * @param shareContent    分享内容
     * @param sharePath       分享的图片
     * @param context         为要跳转的activity===>用于start
     * @param mShareListener  分享平台的回调
     * @param LayoutRes       要展示dialog的layout
     * @param onCreateListener dialog中的点击事件
     */
    public static void launch(@NonNull final String shareTitle, @NonNull final String shareUrl, @NonNull final String shareContent, @NonNull final String sharePath, @NonNull final Context context, final UMShareListener mShareListener, @LayoutRes int LayoutRes, OnCreateListener onCreateListener) {
        UMShareAPI.get(context.getApplicationContext());
        final Intent intent = new Intent(context, ShareDialog.class);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareContent", shareContent);
        intent.putExtra("LayoutRes", LayoutRes);
        // The listener object does not go into the intent; ReflectUtils turns it into a
        // serializable ReflectBean. onCreate turns that bean back into a listener, and onDestroy
        // releases it.
        intent.putExtra(ReflectBean.class.getSimpleName(),ReflectUtils.getAnonymousClassToReflect(onCreateListener));//传递创建view点击回调
        ShareDialog.mShareListener = mShareListener;
        // Empty, literal "null", or non-http(s) paths are treated as local images. Empty and
        // "null" are not put into the intent, so onCreate falls back to the bundled logo.
        if (TextUtils.isEmpty(sharePath) || sharePath.toLowerCase().equals("null") || (!URLUtil.isHttpUrl(sharePath) && !URLUtil.isHttpsUrl(sharePath))) {
            if (!TextUtils.isEmpty(sharePath) && !sharePath.toLowerCase().equals("null")) {
                intent.putExtra("sharePath", sharePath);
            }
            // Example: both "/sdcard/a.png" and an empty path land here. On API 23+ the activity
            // starts only after READ_EXTERNAL_STORAGE is granted; on denial a toast is shown and
            // nothing starts. Below API 23, control falls through to the plain startActivity at
            // the end.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                new TedPermission(context).setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        context.startActivity(intent);
                    }
                    @Override
                    public void onPermissionDenied(ArrayList<String> aDeniedPermissions) {
                        Toast.makeText(context, "没有SD卡权限，无法分享!", Toast.LENGTH_SHORT).show();
                    }
                }).setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).check();
                // Without this return the activity would also start below, before the permission
                // result is known.
                return;
            }
        }else{
            // http/https image URLs reach the activity as is.
            intent.putExtra("sharePath",sharePath);
        }
        context.startActivity(intent);
    }

    /**
     * @param shareTitle     分享的标题
     * @param shareUrl       分享的url
     * @param shareContent   分享内容
     * @param sharePath      分享的图片
     * @param context        为要跳转的activity===>用于start
     * @param mShareListener 分享平台的回调
     */
    public static void launch(@NonNull final String shareTitle, @NonNull final String shareUrl,@NonNull final String shareContent, @NonNull final String sharePath, @NonNull final Context context, final UMShareListener mShareListener) {
        // Passes layout 0, so onCreate inflates the bundled lib_third_share_dialog, and passes no
        // create listener.
        launch(shareTitle,shareUrl,shareContent,sharePath,context,mShareListener,0,null);
    }

    /**
     * Instance callback given to every ShareAction. Each outcome goes to the static mShareListener
     * when one is set; otherwise a toast is shown.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("geolo",  "apestar share start !!!");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mShareListener != null) {
                mShareListener.onResult(platform);
            } else {
                showToast("分享成功");
            }
            // Only a successful share closes the activity, one second later. Errors and cancels
            // leave it open.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mShareListener != null) {
                mShareListener.onError(platform, t);
            } else {
                showToast("分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (mShareListener != null) {
                mShareListener.onCancel(platform);
            } else {
                showToast("取消分享");
            }
        }
    };

    /**
     * Relaunches this activity on top of itself with CLEAR_TOP and no animation when isNeedRestart
     * reports a share screen on top. If there is no intent, it just finishes.
     */
    private void recoverStatus() {
        if (isNeedRestart()) {
            Intent intent = getIntent();
            if (intent == null) {
                finish();
                return;
            }
            intent.setClass(this, this.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(ShareDialog.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true for null, for an empty string, or for a string made only of spaces, tabs, CR
     * and LF. For example, a space followed by a tab gives true, while a space followed by "a"
     * gives false at the second character.
     */
    public boolean isEmpty(String str) {
        if (str == null)
            return true;
        if ("".equals(str))
            return true;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n')
                return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the SDK receive the results of platform screens started from this
        // activity, and from there call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            isFromActivityReCreate = true;
        }
        int layoutRes = 0;
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // getInt returns 0 when LayoutRes is absent, which selects the default layout
                // below.
                layoutRes = getIntent().getExtras().getInt("LayoutRes");
                shareTitle = getIntent().getExtras().getString("shareTitle");
                shareUrl = getIntent().getExtras().getString("shareUrl");
                shareContent = getIntent().getExtras().getString("shareContent");
                sharePath = getIntent().getExtras().getString("sharePath");
                //分享图片
                if (!TextUtils.isEmpty(sharePath)) {
                    try {
                        urlImage = (URLUtil.isHttpUrl(sharePath) || URLUtil.isHttpsUrl(sharePath)) ? new UMImage(this, sharePath) : new UMImage(this, new File(sharePath));
                    } catch (Exception e) {
                        urlImage = new UMImage(this, R.drawable.lib_third_share_logo);
                    }
                } else {
                    urlImage = new UMImage(this, R.drawable.lib_third_share_logo);
                }
            }
        }
        // Rebuilds the caller's OnCreateListener from the ReflectBean that launch put in the
        // intent. The result is checked for null before use.
        OnCreateListener createListener = (OnCreateListener) ReflectUtils.getAnonymousClassByReflect((ReflectBean) getIntent().getExtras().getSerializable(ReflectBean.class.getSimpleName()));
        View contentView = LayoutInflater.from(this).inflate(layoutRes > 0 ? layoutRes : R.layout.lib_third_share_dialog, null);
        setContentView(contentView);

        if (createListener != null) {
            createListener.onCreateView(contentView, this);
        }

        // Each view id is optional: a custom layout can leave any of them out, and that action is
        // then not linked. Tapping share_layout or share_cancel finishes without sharing.
        View layout = findViewById(R.id.share_layout);
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        View qqShare = findViewById(R.id.qq_share);
        if (qqShare != null) {
            qqShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareMedia(SHARE_MEDIA.QQ);
                }
            });
        }

        View qqZone = findViewById(R.id.qq_zone);
        if (qqZone != null) {
            qqZone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareMedia(SHARE_MEDIA.QZONE);
                }
            });
        }

        View wechat = findViewById(R.id.wechat_share);
        if (wechat != null) {
            wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareMedia(SHARE_MEDIA.WEIXIN);
                }
            });
        }

        View friend_share = findViewById(R.id.friend_share);
        if (friend_share != null) {
            friend_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });
        }

        View cancel = findViewById(R.id.share_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The caller's create listener is released once the sheet is done with it.
        if (isFinishing()) {
            // The isFinishing check skips the release during a recreation, where the new
            // instance's onCreate still reads the same ReflectBean from the intent.
            ReflectUtils.release((ReflectBean) getIntent().getSerializableExtra(ReflectBean.class.getSimpleName()));
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a recreated instance checks again on pause, in addition to the check every instance
        // makes in onStart.
        if (isFromActivityReCreate) {
            recoverStatus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        recoverStatus();
    }

    /**
     * 纯图片分享
     */
    public void shareImageOnly(SHARE_MEDIA share_media, UMImage imageurl) {
        // Shares only the image, without the content and URL checks that shareMedia makes.
        new ShareAction(this).setPlatform(share_media)
                .setCallback(umShareListener)
                .setListenerList(umShareListener)
                .withMedia(imageurl)
                .share();
    }

    /**
     * @param share_media 分享平台
     */
    public void shareMedia(SHARE_MEDIA share_media) {
        // Content and URL must both be non-empty, while the title may be empty; if either is
        // missing, a toast is shown and the activity closes. The same text is sent as the message
        // and as the UMWeb description, with urlImage as the thumbnail.
        if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareUrl)) {
            new ShareAction(this).setPlatform(share_media)
                    .setCallback(umShareListener)
                    .setListenerList(umShareListener)
                    .withText(shareContent)
                    .withMedia(new UMWeb(shareUrl, shareTitle, shareContent, urlImage))
                    .share();
        } else {
            showToast("数据异常，分享失败!");
            finish();
        }
    }

    /**
     * 分享小程序
     * <p>
     * path : 小程序页面路径
     * userName : 小程序原始id
     */
    public void shareToMiniApps(SHARE_MEDIA share_media, String path, String userName) {
        // Needs content, URL and page path. userName is passed on unchecked, and shareUrl goes
        // into the UMMin constructor.
        if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(path)) {
            UMMin umMin = new UMMin(shareUrl);
            umMin.setThumb(urlImage); // 缩略图
            umMin.setTitle(shareTitle);// 标题
            umMin.setDescription(shareContent);// 描述
            umMin.setPath(path);//路径
            umMin.setUserName(userName);//微信商家原始id
            new ShareAction(this).setPlatform(share_media)
                    .setCallback(umShareListener)
                    .setListenerList(umShareListener)
                    .withMedia(umMin)
                    .share();
        } else {
            showToast("数据异常，分享失败!");
            finish();
        }
    }
}
