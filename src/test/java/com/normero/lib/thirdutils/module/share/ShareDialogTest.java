/*
 * Robolectric tests of the share sheet. Each platform button hands the share to the SDK, and every
 * attempt here ends in the listener's onError. Content with an empty text and image is refused
 * with a toast, and the sheet closes. Once the sheet is closed and destroyed, it must no longer
 * hold the listener the caller passed in.
 */
package com.normero.lib.thirdutils.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.WalletTestBase;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sharing a page from the share sheet: each platform button goes to the share SDK, which fails here. */
public class ShareDialogTest extends WalletTestBase {

    @Test
    public void platformButtonsShareAndReportTheError() {
        List<SHARE_MEDIA> failed = new ArrayList<>();
        UMShareListener l = new UMShareListener() {
            public void onStart(SHARE_MEDIA p) {}
            public void onResult(SHARE_MEDIA p) {}
            // Only onError records the platform, so the list shows which buttons reached the SDK
            // and in what order.
            public void onError(SHARE_MEDIA p, Throwable t) { failed.add(p); }
            public void onCancel(SHARE_MEDIA p) {}
        };
        ShareDialog d = launch(ShareDialog.class, a -> ShareDialog.launch("好物", "http://shop.example/g/1", "快来看看", "http://img.example/1.png", a, l));
        for (int id : new int[]{R.id.wechat_share, R.id.friend_share, R.id.qq_share, R.id.qq_zone}) d.findViewById(id).performClick();
        // The expected order is the click order of the four button ids. A failed share leaves the
        // sheet open, as the next assertion checks.
        assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE), failed);
        assertFalse(d.isFinishing());
    }

    @Test
    public void localImageNeedsStorageAndEmptyContentIsRefused() {
        // Granting read access to storage means the refusal below comes from the empty text and
        // image, not from a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShareDialog d = launch(ShareDialog.class, a -> ShareDialog.launch("好物", "http://shop.example/g/1", "", "", a, null));
        d.findViewById(R.id.wechat_share).performClick();
        assertEquals("数据异常，分享失败!", toast());
        assertTrue(d.isFinishing());
    }

    @Test
    public void closedSheetNoLongerHoldsTheCallersListener() {
        ShareDialog.OnCreateListener listener = new ShareDialog.OnCreateListener() {
            public void onCreateView(View view, ShareDialog activity) {}
        };
        // A weak reference lets the test see whether anything still holds the listener once the
        // sheet is gone.
        WeakReference<ShareDialog.OnCreateListener> held = new WeakReference<>(listener);
        ShareDialog.launch("好物", "http://shop.example/g/1", "快来看看", "http://img.example/1.png", host, null, 0, listener);
        // Drops the test's own strong reference; while it stays, the weak reference could never
        // clear.
        listener = null;
        // Builds the sheet from the intent that launch started on host, as the system would.
        ActivityController<ShareDialog> sheet = Robolectric.buildActivity(ShareDialog.class, shadowOf(host).getNextStartedActivity()).setup();
        sheet.get().findViewById(R.id.share_cancel).performClick();
        // Runs the lifecycle through to destroy, after which the sheet must hold nothing of the
        // caller's.
        sheet.pause().stop().destroy();
        // System.gc is only a hint, so it is retried up to 20 times until the referent is
        // collected.
        for (int i = 0; i < 20 && held.get() != null; i++) System.gc();
        assertNull(held.get());
    }
}
