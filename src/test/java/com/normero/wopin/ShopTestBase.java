package com.normero.wopin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.wopin.module.bean.TicketBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import shopserver.ShopServer;

/**
 * Runs each test against a fresh shop server stand-in on the port that the build reserved and
 * handed to the app as shop.api.url; network calls run on the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopServer server;
    protected Application app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = new ShopServer(Integer.parseInt(System.getProperty("shop.port")));
        server.start();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        TicketBean.updateUserBean(app, null);
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
    }

    /** Stores the ticket of a seeded member, as the login screen does. */
    protected void loginAs(String ticket) {
        TicketBean t = new TicketBean();
        t.ticket = ticket;
        TicketBean.updateUserBean(app, t);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (at most 5 s). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met");
            Thread.sleep(10);
        }
    }

    /** The texts of the text views shown on screen under a view, in layout order. */
    public static String visibleTexts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
