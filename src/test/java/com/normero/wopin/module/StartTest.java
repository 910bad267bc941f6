/*
 * Checks the launch path and the handling of push messages. start sets up MainActivity, polls
 * until it starts the next activity, checks that this is TabActivity and that MainActivity is
 * finishing, then builds the tab screen from that same intent. The push tests either give the tab
 * screen a GettuiMsgBean as a new intent, or feed a JSON payload to PushManager. In the second
 * case they run the GettuiIntentService it starts and follow the posted notification's intent back
 * into the tab screen.
 */
package com.normero.wopin.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.getui.GettuiIntentService;
import com.normero.wopin.module.getui.GettuiMsgBean;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.tab.TabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher activity checks the login state with the server, then opens the tabs; push payloads open their screens. */
public class StartTest extends ShopTestBase {

    /** Runs MainActivity until it hands over, then the tab screen it opened; returns that screen. */
    static TabActivity start(ShopTestBase t) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final Intent[] next = new Intent[1];
        // MainActivity starts the next activity only after its login check, so this polls; the
        // assignment inside the lambda keeps the intent for use below.
        waitFor(() -> (next[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        assertEquals(TabActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        // The tab screen is built from the captured intent, so it sees any extras MainActivity put
        // in.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, next[0]).setup().get();
        idle();
        return tab;
    }

    @Test
    public void startsLoggedOut() throws Exception {
        // A ticket the server does not accept, so the start must drop it.
        loginAs("expired-ticket");
        TabActivity tab = start(this);
        // The stored ticket is gone once the server has rejected it.
        assertNull(TicketBean.getInstance(app));
        String texts = visibleTexts(tab.getWindow().getDecorView());
        System.out.println("Screen:\n" + texts);
        // The test checks only that something is shown; the printed screen helps when it fails.
        assertTrue(texts, texts.length() > 0);
    }

    @Test
    public void startsLoggedInWithMemberInfo() throws Exception {
        loginAs("seed-ticket-1");
        start(this);
        // Starting logged in also stores the member info fetched from the server.
        UserInfo user = UserInfo.getInstance(app);
        assertNotNull(user);
        assertEquals("13800000001", user.mobile);
    }

    @Test
    public void pushIntentOpensGoodsDetails() throws Exception {
        ActivityController<TabActivity> tab = Robolectric.buildActivity(TabActivity.class).setup();
        idle();
        GettuiMsgBean msg = new GettuiMsgBean();
        // Message type 2 with a data id opens the goods details for that id.
        msg.message_type = 2;
        msg.dataId = "1";
        // The message goes in under its class's simple name, the extra key the tab screen reads.
        tab.newIntent(new Intent().putExtra(GettuiMsgBean.class.getSimpleName(), msg));
        waitFor(() -> tab.get().getSupportFragmentManager().findFragmentByTag(GoodDetailsFragment.class.getName()) != null);
        GoodDetailsFragment f = (GoodDetailsFragment) tab.get().getSupportFragmentManager().findFragmentByTag(GoodDetailsFragment.class.getName());
        // Waits until that goods' details have loaded from the server and are shown.
        waitFor(() -> visibleTexts(f.getView()).contains("五常稻花香大米 5kg"));
    }

    @Test
    public void pushPayloadPostsNotificationThatOpensItsScreen() throws Exception {
        ActivityController<TabActivity> tab = Robolectric.buildActivity(TabActivity.class).setup();
        idle();
        String payload = "{\"message_type\":1,\"title\":\"新消息\",\"content\":\"您有一条新通知\"}";
        // deliver accepts the payload and starts services; the loop below skips any started before
        // GettuiIntentService.
        assertTrue(PushManager.getInstance().deliver(app, payload.getBytes("UTF-8")));
        Intent sent;
        do sent = shadowOf(app).getNextStartedService();
        while (!sent.getComponent().getClassName().equals(GettuiIntentService.class.getName()));
        // Creating the service and running one start command posts the notification, which is read
        // back under id 1.
        Robolectric.buildService(GettuiIntentService.class, sent).create().startCommand(0, 1);
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("新消息", n.extras.getString(Notification.EXTRA_TITLE));
        // Passing the notification's saved content intent to the tab screen acts as a tap on it.
        tab.newIntent(shadowOf(n.contentIntent).getSavedIntent());
        idle();
        // Logged out, type 1 leads to a toast and the login fragment instead of its screen.
        assertEquals("请登录后操作", toast());
        assertNotNull(tab.get().getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName()));
    }
}
