/*
 * Covers the settings screen. With a one-megabyte file in the cache, it must show the size, clear
 * the cache on tap and delete the file. Logging out through the confirm dialog must blank the
 * member's ticket on the server, drop the cached ticket and user info, and close the screen.
 */
package com.normero.wopin.module.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.normero.wopin.R;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.login.AccountTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: clearing the cache and logging out, which ends the ticket on the server. */
public class SettingTest extends AccountTestBase {

    @Test
    public void clearsTheCache() throws Exception {
        // Write permission is granted before the screen is hosted, so the screen starts with it in
        // place.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cached = new File(app.getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1024 × 1024 bytes is exactly one megabyte, which the screen shows as 1.00M; after
            // clearing it shows 0M.
            out.write(new byte[1024 * 1024]);
        }
        signedIn();
        SettingFragment f = host(SettingFragment.newInstance());
        assertEquals("1.00M", text(f, R.id.mCacheTV));
        tap(f, R.id.mClearCacheBtn);
        assertEquals("清除缓存成功!", toast());
        assertEquals("0M", text(f, R.id.mCacheTV));
        assertFalse(cached.exists());
    }

    @Test
    public void logoutEndsTheTicket() {
        signedIn();
        SettingFragment f = host(SettingFragment.newInstance());
        tap(f, R.id.mLogoutBtn);
        // Logout asks for confirmation first, and clicking 确定 in the latest dialog carries it out.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The ended ticket shows up as an empty ticket string on the member's server row.
        assertEquals("", server.memberByMobile("13800000001").get("ticket").getAsString());
        assertNull(TicketBean.getInstance(app));
        assertNull(UserInfo.getInstance(app));
        assertFalse(f.isAdded());
    }
}
