/*
 * Base for Robolectric tests that run the app against a local ShopServer. Before each test it
 * starts a fresh server on the port from the shop.port property and makes RxJava io work run on
 * the calling thread. It also clears the stored ticket and wipes static state left by earlier
 * tests; after each test it stops the server and resets the Rx hooks. The helpers drive screens:
 * open hosts a fragment on a tab screen, click and clickRow find shown texts, idle and waitFor run
 * the main looper, and visibleTexts dumps the screen for assertions.
 */
package com.normero.wopin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.tab.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.yokeyword.fragmentation.ISupportFragment;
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
        // Integer.parseInt throws if shop.port is unset, so these tests need that property set.
        server = new ShopServer(Integer.parseInt(System.getProperty("shop.port")));
        server.start();
        // Trampoline runs each io task at once on the subscribing thread, so a request completes
        // inside the call that starts it and only main-looper work is left for idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Clearing the ticket makes each test start logged out unless it calls loginAs.
        TicketBean.updateUserBean(app, null);
        forgetSubscribers();
        resetTapGuard();
    }

    /** Forgets ProcessUtil's last taps: its static times would outlive the test clock, which restarts each test. */
    private static void resetTapGuard() {
        try {
            for (java.lang.reflect.Field f : com.normero.lib.thirdutils.utils.ProcessUtil.class.getDeclaredFields()) {
                f.setAccessible(true);
                // Every non-final long field is set to 0; the static access assumes these fields
                // are static.
                if (f.getType() == long.class && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) f.setLong(null, 0);
                // Maps are emptied in place, so the class keeps the same map instance.
                if (java.util.Map.class.isAssignableFrom(f.getType())) ((java.util.Map<?, ?>) f.get(null)).clear();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Screens of earlier tests stay registered on the app's event bus; they must not hear this test. */
    private static void forgetSubscribers() {
        try {
            // EventBus.getInstance() yields a Guava EventBus, whose private subscribers field
            // holds a registry with its own subscribers map. Clearing that map unregisters
            // everything; if these private names are missing, every test fails in setup with
            // AssertionError.
            Field bus = com.google.common.eventbus.EventBus.class.getDeclaredField("subscribers");
            bus.setAccessible(true);
            Object registry = bus.get(EventBus.getInstance());
            Field map = registry.getClass().getDeclaredField("subscribers");
            map.setAccessible(true);
            ((Map<?, ?>) map.get(registry)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        // Stopping frees the port for the next test's server; reset drops the io handler set in
        // startServer.
        server.stop();
        RxJavaPlugins.reset();
    }

    /** Stores the ticket of a seeded member, as the login screen does. */
    protected void loginAs(String ticket) {
        TicketBean t = new TicketBean();
        t.ticket = ticket;
        TicketBean.updateUserBean(app, t);
    }

    /** Starts a fragment on top of a fresh tab screen and lets it load; returns it. */
    protected static <F extends ISupportFragment> F open(F fragment) {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        idle();
        tab.start(fragment);
        idle();
        return fragment;
    }

    /** Clicks the shown text view under root whose text is text. */
    protected static void click(View root, String text) {
        View v = findText(root, text);
        // The error lists the visible texts, so a failed lookup shows what was on screen.
        if (v == null) throw new AssertionError("no view with text " + text + " in:\n" + visibleTexts(root));
        v.performClick();
        idle();
    }

    /** Clicks the list row (child of a RecyclerView) holding the shown text. */
    protected static void clickRow(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no view with text " + text + " in:\n" + visibleTexts(root));
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View findText(View v, String text) {
        // Hidden views and their whole subtree are skipped; the search is depth-first and returns
        // the first match in child order.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against any CharSequence, so styled text matches by its
        // characters alone.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The text of the last toast shown, or null. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        // Runs the main looper's tasks that are due now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list to its last row and lets the scroll settle, as a user's swipe to the end does. */
    protected static void swipeToEnd(android.support.v7.widget.RecyclerView list) {
        // The jump first gets the last row laid out; the smooth scroll of one list height then
        // gives scroll listeners real movement, and two seconds of looper time let it settle.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.smoothScrollBy(0, list.getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Idles the main looper until the condition holds (at most 5 s). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Uses wall-clock time, not looper time. Each round idles, tests the condition, then
        // sleeps 10 ms, and it gives up only after 5000 ms with the condition still false.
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
        // trim drops the trailing newline and any edge whitespace.
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view must be visible and have an on-screen rectangle, so views that are clipped or off
        // screen add nothing, and neither do their children.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are skipped; each text ends with a newline, which tests use to match
            // texts that sit next to each other.
            if (t != null && t.length() > 0) sb.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
