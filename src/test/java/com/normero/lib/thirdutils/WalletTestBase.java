/*
 * Base class for the library's tests. Each test starts with the tap throttle cleared, member 1
 * logged in and a plain host activity. launch runs a library launch method against the host and
 * builds the activity its intent names. later advances the main looper so the next tap is
 * accepted, and the static helpers read texts, snackbars and toasts back out.
 */
package com.normero.lib.thirdutils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.wopin.ShopTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;

/** Member 1 logged in; library screens started from a host activity as a caller would. */
public abstract class WalletTestBase extends ShopTestBase {
    protected Activity host;

    @Before
    public void setUpWallet() throws Exception {
        // ProcessUtil keeps the last tap time in a static field that outlives a test, so setting
        // it to 0 makes each test's first tap count.
        Field last = ProcessUtil.class.getDeclaredField("sLastTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        loginAs("seed-ticket-1");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs a library launch call from the host and starts the activity it asked for. */
    public <A extends Activity> A launch(Class<A> type, Consumer<Activity> call) {
        call.accept(host);
        // Reading the next started intent also removes it from the host's shadow, so a later
        // launch sees only its own start.
        Intent next = shadowOf(host).getNextStartedActivity();
        A a = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return a;
    }

    /** Lets time pass, as between two taps of a user (the library drops taps within 1 s). */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is exactly s (shown or not), or null. */
    protected static TextView text(View root, String s) {
        // Searches depth-first in child order, so among duplicate texts the first in layout order
        // wins, and hidden views count too.
        if (root instanceof TextView && s.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The message of the snackbar shown in the activity, or null. */
    protected static String snackbar(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
