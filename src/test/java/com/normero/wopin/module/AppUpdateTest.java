/*
 * Checks the app's update check against the server's app_updates table. check runs one check
 * through UpdateBuilder with a callback that writes the first outcome into a one-element array,
 * then polls the looper until it is set. installedVersion changes the version code the package
 * manager reports. One test lets the tab screen run its own check and inspects the dialog it
 * shows; the other compares installed version codes against the server's.
 */
package com.normero.wopin.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.tab.TabActivity;

import org.junit.Test;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.model.Update;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check: the app's worker and parser against the server's latest version, and the tab screen's dialog. */
public class AppUpdateTest extends ShopTestBase {

    /** Runs one check with the app's update config; returns what it found first. */
    private static String check() throws Exception {
        String[] result = new String[1];
        UpdateBuilder.create().checkCB(new UpdateCheckCB() {
            public void onCheckStart() {}
            // Flattens the update into code, name, url and forced flag, separated by spaces, for
            // one string comparison.
            public void hasUpdate(Update u) { result[0] = u.getVersionCode() + " " + u.getVersionName() + " " + u.getUpdateUrl() + " " + u.isForced(); }
            public void noUpdate() { result[0] = "none"; }
            public void onCheckIgnore(Update u) {}
            public void onUserCancel() {}
            // An error is recorded only if nothing was set before, so a later error cannot
            // overwrite a result.
            public void onCheckError(Throwable t) { if (result[0] == null) result[0] = "error " + t; }
        }).check();
        // Results arrive through the callback, so waitFor polls until one has filled the slot.
        waitFor(() -> result[0] != null);
        return result[0];
    }

    private void installedVersion(int code) {
        // Changes the installed version code as the package manager reports it; the check compares
        // this against the server's code.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        installedVersion(1);
        // Setting up the tab screen starts its own update check.
        Robolectric.buildActivity(TabActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.0.1", shadowOf(d).getTitle().toString());
        assertEquals("修复已知问题，优化体验", shadowOf(d).getMessage().toString());
        assertEquals("取消", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void onlyAHigherVersionCodeIsAnUpdate() throws Exception {
        installedVersion(1);
        // The row at index 1 is the one found below (code 2); an update_flag of 1 makes it forced,
        // shown as true.
        server.table("app_updates").get(1).addProperty("update_flag", 1);
        assertEquals("2 1.0.1 http://download.example/wopin-1.0.1.apk true", check());
        // With installed code 2 equal to the server's, there is no update: only a strictly higher
        // code counts.
        installedVersion(2);
        assertEquals("none", check());
    }
}
