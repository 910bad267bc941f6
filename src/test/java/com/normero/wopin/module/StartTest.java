package com.normero.wopin.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.tab.TabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher activity checks the login state with the server, then opens the tabs. */
public class StartTest extends ShopTestBase {

    /** Runs MainActivity until it hands over, then the tab screen it opened; returns that screen. */
    static TabActivity start(ShopTestBase t) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        assertEquals(TabActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, next[0]).setup().get();
        idle();
        return tab;
    }

    @Test
    public void startsLoggedOut() throws Exception {
        loginAs("expired-ticket");
        TabActivity tab = start(this);
        assertNull(TicketBean.getInstance(app));
        String texts = visibleTexts(tab.getWindow().getDecorView());
        System.out.println("Screen:\n" + texts);
        assertTrue(texts, texts.length() > 0);
    }

    @Test
    public void startsLoggedInWithMemberInfo() throws Exception {
        loginAs("seed-ticket-1");
        start(this);
        UserInfo user = UserInfo.getInstance(app);
        assertNotNull(user);
        assertEquals("13800000001", user.mobile);
    }
}
