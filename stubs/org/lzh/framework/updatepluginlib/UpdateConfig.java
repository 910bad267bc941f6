// Stand-in for UpdatePlugin's UpdateConfig: the app-wide check URL, response parser and check
// worker that every UpdateBuilder uses. It also follows the foreground activity so the update
// dialog has a window to show in.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.lzh.framework.updatepluginlib.business.UpdateWorker;
import org.lzh.framework.updatepluginlib.model.UpdateParser;

import java.lang.ref.WeakReference;

public class UpdateConfig {

    private static UpdateConfig config;

    private String url;
    private UpdateParser jsonParser;
    private UpdateWorker checkWorker;
    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static synchronized UpdateConfig getConfig() {
        // a new Application (a new process; in tests, a new test) starts a fresh config
        if (config == null || config.application != currentApplication()) config = new UpdateConfig();
        return config;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private UpdateConfig() {
        application = currentApplication();
        if (application == null) return;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) topActivity = new WeakReference<>(null);
            }
        });
    }

    public UpdateConfig url(String url) {
        this.url = url;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser jsonParser) {
        this.jsonParser = jsonParser;
        return this;
    }

    public UpdateConfig checkWorker(UpdateWorker checkWorker) {
        this.checkWorker = checkWorker;
        return this;
    }

    String getUrl() {
        return url;
    }

    UpdateParser getJsonParser() {
        return jsonParser;
    }

    UpdateWorker getCheckWorker() {
        return checkWorker;
    }

    Application getApplication() {
        return application;
    }

    /** The activity most recently created or resumed and not yet destroyed, or null. */
    Activity getTopActivity() {
        Activity activity = topActivity.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
