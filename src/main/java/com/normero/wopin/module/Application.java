/*
 * Application class that sets up multidex and a static application context, then, only in the main
 * process, starts sharing, analytics, the IM SDK and an update check. The update check sends a GET
 * with the API headers to the server's update endpoint and maps the nested JSON response to an
 * Update object. Each update field is parsed on its own, so a bad or missing field leaves just
 * that field at its default.
 */
package com.normero.wopin.module;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.share.ShareConfig;
import com.google.common.base.Strings;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMShareAPI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.business.HttpException;
import org.lzh.framework.updatepluginlib.business.UpdateWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

public class Application extends MultiDexApplication {

    // IM SDK app id (placeholder)
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Assigned in onCreate and null before it runs.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Finds the current process name by matching this pid against the running app processes;
     * returns null when no ActivityManager or no match is found.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo app : runningApps) {
                if (app.pid == pid) {
                    return app.processName;
                }

            }
        }

        return null;
    }

    private static void initImSdk(Context context, int logLevel) {
        TIMSdkConfig config = new TIMSdkConfig(IM_SDK_APP_ID);

        // The level is an ordinal, so it must be within the range of TIMLogLevel.values(), or the
        // lookup throws.
        config.enableLogPrint(true)
                .setLogLevel(TIMLogLevel.values()[logLevel]);


        TIMManager.getInstance().init(context, config);
    }

    private void initShare() {
        UMShareAPI.get(this);
        ShareConfig.configure();
    }

    private void configAnalytics() {
        Config.DEBUG = false;

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        MobclickAgent.setDebugMode(false);

        // The session continuation interval is 1000 * 5 = 5000 ms.
        MobclickAgent.setSessionContinueMillis(1000 * 5);
    }

    private void checkAppUpdate() {
        // The endpoint path is appended to the configured base URL.
        final String serverUrl = new ApiConfig().getBaseUrl() + "/api/mobile/appUpdate/update.do";
        UpdateConfig.getConfig()
                .url(serverUrl)
                .jsonParser(json -> {
                    KLog.v("NormeroApplication", "apk升级检测信息：" + json);
                    try {
                        JSONObject jsobj = (JSONObject) new JSONTokener(json).nextValue();
                        // The "data" field holds JSON text, so it is parsed a second time to get
                        // the object.
                        final JSONObject dataObj = (JSONObject) new JSONTokener(jsobj.getString("data")).nextValue();
                        final Update update = new Update();

                        // Each field has its own try so one failure does not lose the others;
                        // "null" text is removed from the strings.
                        try {
                            update.setUpdateUrl(Strings.nullToEmpty(dataObj.getString("version_url").replace("null","")));
                        }catch (Exception e){}
                        try {
                            update.setVersionCode(dataObj.getInt("version_code"));
                        }catch (Exception e){}
                        try {
                            update.setVersionName(Strings.nullToEmpty(dataObj.getString("version_name")).replace("null",""));
                        }catch (Exception e){}
                        try {
                            update.setUpdateContent(Strings.nullToEmpty(dataObj.getString("version_remark")).replace("null",""));
                        }catch (Exception e){}
                        try {
                            // Forced only when update_flag equals exactly 1; any other value or a
                            // missing flag makes it optional.
                            update.setForced(dataObj.getInt("update_flag") == 1);
                        }catch (Exception e){}
                        update.setIgnore(false);
                        return update;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached only when the outer parse fails, and it returns an Update with
                    // default values.
                    return new Update();
                })
                .checkWorker(new UpdateWorker() {
                    @Override
                    protected String check(CheckEntity entity) throws IOException {
                        URL url = new URL(entity.getUrl());
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(true);
                        connection.setUseCaches(false);
                        // A 10 * 1000 = 10000 ms connect timeout is set; no read timeout is set
                        // here.
                        connection.setConnectTimeout(10 * 1000);
                        connection.setRequestMethod("GET");

                        // Sends the same header map the API client uses, with keys and values
                        // turned into strings.
                        for (Map.Entry<?, ?> entry : new ApiConfig().getHeadMap().entrySet()) {
                            connection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
                        }

                        connection.connect();

                        int code = connection.getResponseCode();
                        // Only 2xx counts as success, and the body lines are joined without line
                        // breaks.
                        if (code >= 200 && code < 300) {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
                            String line = null;
                            StringBuilder builder = new StringBuilder();
                            while ((line = reader.readLine()) != null) {
                                builder.append(line);
                            }

                            connection.disconnect();
                            return builder.toString();
                        } else {
                            connection.disconnect();
                            // Any other status becomes an HttpException carrying the code and
                            // message.
                            throw new HttpException(code, connection.getResponseMessage());
                        }
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after super so the base context exists before secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 这里规避出现的异常 android.os.FileUriExposedException
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Installs a VM policy built with no detections or penalties, replacing the default
            // one.
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        appContext = getApplicationContext();

        ScreenUtil.init(this);
        KLog.init(false);

        // Only the main process, whose name equals the package name, runs SDK setup; if the name
        // lookup returns null the setup is skipped.
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
            initShare();
            configAnalytics();
            Application.initImSdk(this, TIMLogLevel.DEBUG.ordinal());
            checkAppUpdate();
        }
    }
}
