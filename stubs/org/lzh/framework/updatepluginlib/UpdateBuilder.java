// Stand-in for UpdatePlugin's UpdateBuilder: one update check. On a background thread it runs the
// configured UpdateWorker against the configured URL and parses the answer with the configured
// parser; back on the main thread it compares the version code with the installed one, reports to
// the UpdateCheckCB, and (after the strategy's dialog, if it wants one) downloads the APK and
// installs it.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateBuilder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpdateStrategy strategy;
    private UpdateCheckCB checkCB;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder strategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateBuilder checkCB(UpdateCheckCB checkCB) {
        this.checkCB = checkCB;
        return this;
    }

    /** Starts the check; every callback arrives on the main thread. */
    public void check() {
        final UpdateConfig config = UpdateConfig.getConfig();
        if (checkCB != null) checkCB.onCheckStart();
        new Thread(() -> {
            try {
                if (config.getCheckWorker() == null || config.getJsonParser() == null) {
                    throw new IllegalStateException("UpdateConfig needs a checkWorker and a jsonParser");
                }
                String response = config.getCheckWorker().request(new CheckEntity().setUrl(config.getUrl()));
                final Update update = config.getJsonParser().parse(response);
                mainHandler.post(() -> onChecked(update));
            } catch (final Throwable t) {
                mainHandler.post(() -> {
                    if (checkCB != null) checkCB.onCheckError(t);
                });
            }
        }, "update-check").start();
    }

    private void onChecked(Update update) {
        // No ignored-version check is made, so onCheckIgnore is never called here, unlike
        // UpdatePlugin, which reports a version the user chose to ignore.
        if (update == null || update.getVersionCode() <= installedVersionCode()) {
            if (checkCB != null) checkCB.noUpdate();
            return;
        }
        if (checkCB != null) checkCB.hasUpdate(update);
        if (strategy != null && !strategy.isShowUpdateDialog(update)) {
            download(update);
            return;
        }
        Activity activity = UpdateConfig.getConfig().getTopActivity();
        if (activity == null) {
            if (checkCB != null) checkCB.onCheckError(new IllegalStateException("no activity to show the update dialog"));
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (update.getVersionName() == null ? "" : update.getVersionName()))
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", (d, which) -> download(update));
        if (!update.isForced()) {
            dialog.setNegativeButton("取消", (d, which) -> {
                if (checkCB != null) checkCB.onUserCancel();
            });
        }
        dialog.show();
    }

    private int installedVersionCode() {
        Context app = UpdateConfig.getConfig().getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private void download(final Update update) {
        final Context app = UpdateConfig.getConfig().getApplication();
        Activity activity = UpdateConfig.getConfig().getTopActivity();
        final ProgressDialog progress;
        if (activity != null && (strategy == null || strategy.isShowDownloadDialog())) {
            progress = new ProgressDialog(activity);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMax(100);
            progress.setCancelable(false);
            progress.setMessage("正在下载更新...");
            progress.show();
        } else {
            progress = null;
        }
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        final File apk = new File(dir, "update_" + update.getVersionCode() + ".apk");
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(update.getUpdateUrl()).openConnection();
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != null) mainHandler.post(() -> progress.setProgress(percent));
                    }
                } finally {
                    connection.disconnect();
                }
                mainHandler.post(() -> {
                    if (progress != null) progress.dismiss();
                    onDownloaded(app, apk);
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (progress != null) progress.dismiss();
                    Toast.makeText(app, "下载更新失败", Toast.LENGTH_SHORT).show();
                });
            }
        }, "update-download").start();
    }

    private void onDownloaded(Context app, File apk) {
        Activity activity = UpdateConfig.getConfig().getTopActivity();
        if (strategy == null || strategy.isAutoInstall()) {
            install(app, apk);
        } else if (activity != null) {
            new AlertDialog.Builder(activity).setMessage("新版本已下载，是否安装？")
                    .setPositiveButton("安装", (d, which) -> install(app, apk))
                    .setNegativeButton("取消", null).show();
        }
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
