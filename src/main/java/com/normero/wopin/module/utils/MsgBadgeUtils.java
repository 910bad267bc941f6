package com.normero.wopin.module.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * Shows the unread count on the launcher icon; 0 clears it. Uses the badge broadcast that most
 * launchers (Samsung, LG, HTC, Sony ...) listen to, and Huawei's launcher provider on Huawei
 * devices. Launchers without badge support ignore it.
 */
public final class MsgBadgeUtils {
    private MsgBadgeUtils() {
    }

    public static void setBadgeCount(Context context, int count) {
        if (context == null) return;
        count = Math.max(0, count);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        if (launcher == null) return;

        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);

        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            Bundle extra = new Bundle();
            extra.putString("package", launcher.getPackageName());
            extra.putString("class", launcher.getClassName());
            extra.putInt("badgenumber", count);
            try {
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
