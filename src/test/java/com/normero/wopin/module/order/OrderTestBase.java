/*
 * Shared base for the cart and order tests. show logs member 1 in and opens a fragment. The view
 * helpers find text views by their exact visible text through a depth-first walk that skips hidden
 * branches. From a found text they climb to a row or list item, and they can tap with the main
 * looper run afterwards or answer the latest dialog. later moves the looper clock past the
 * double-tap guard, and order and str read server rows.
 */
package com.normero.wopin.module.order;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.wopin.ShopTestBase;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the cart and order tests, logged in as seeded member 1. */
@Config(qualifiers = "h2000dp")
public abstract class OrderTestBase extends ShopTestBase {

    /** Logs member 1 in and opens the fragment on a fresh tab screen. */
    protected <F extends Fragment & me.yokeyword.fragmentation.ISupportFragment> F show(F fragment) {
        // Logs in before opening, so the fragment starts already signed in as member 1.
        loginAs("seed-ticket-1");
        return open(fragment);
    }

    /** The fragment on top of f's stack. */
    protected static Fragment top(Fragment f) {
        // The last entry of the activity's fragment manager list is taken as the top. Fragments
        // nested as children are not in this list.
        List<Fragment> all = f.getActivity().getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click lets posted work, such as fragment transactions, run before the
        // caller reads the screen.
        idle();
    }

    /** Clicks the button of that text in the latest dialog. */
    protected static void answerDialog(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), button);
    }

    /** The ancestor with that id of the shown text view whose text is text. */
    protected static View row(View root, String text, int id) {
        // Climbs parents from the matching text view until one has the id, so the id must be on an
        // ancestor or the climb leaves the view tree and fails.
        View v = shown(root, text);
        while (v.getId() != id) v = (View) v.getParent();
        return v;
    }

    /** The list item (child of a RecyclerView) showing text. */
    protected static View item(View root, String text) {
        // Climbs until the parent is a RecyclerView, so the result is the item root view the
        // adapter bound.
        View v = shown(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View shown(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in:\n" + visibleTexts(root));
        return v;
    }

    private static View find(View v, String text) {
        // A view that is not visible prunes its whole subtree, so text inside hidden containers is
        // never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text, not a substring; contentEquals compares it as a
        // CharSequence, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are searched in order, and the first match in depth-first order wins.
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Lets the double-tap guard's interval pass. */
    protected static void later() {
        // Advances the main looper clock two seconds, running any delayed tasks that come due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected JsonObject order(String sn) {
        // Looks the order up by its sn, so each call reads the row's current state on the server.
        return server.find("orders", "sn", sn);
    }

    protected static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }
}
