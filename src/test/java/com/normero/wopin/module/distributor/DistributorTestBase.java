/*
 * Gives the distributor-centre tests a signed-in or signed-out tab screen with a fragment started
 * on top. It also has helpers that act on the view tree the way a user does. open must run first,
 * because top() and every stack assertion read tab's fragment manager. Every helper that clicks
 * idles the main looper afterwards, so the screens have settled before the next assertion. The
 * search helpers walk the view tree depth-first and return the first match.
 */
package com.normero.wopin.module.distributor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.tab.TabActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Hosts the distributor centre's screens on the tab screen; helpers to click, pick and scroll as a user. */
public abstract class DistributorTestBase extends ShopTestBase {
    /**
     * Set only by open; null until then.
     */
    protected TabActivity tab;

    /** Logs in (no ticket: logged out), opens the tab screen and starts the fragment on top of it. */
    protected <F extends BaseFragment> F open(String ticket, F fragment) {
        // The stored user is cleared first, so a null ticket leaves the app logged out even after
        // an earlier login.
        UserInfo.updateUserBean(app, null);
        if (ticket != null) loginAs(ticket);
        tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Idling between setup and start lets the tab screen finish its own startup before the
        // fragment is pushed.
        idle();
        tab.start(fragment);
        idle();
        return fragment;
    }

    /** The fragment on top of the tab screen's stack. */
    protected Fragment top() {
        List<Fragment> all = tab.getSupportFragmentManager().getFragments();
        // The last entry in the manager's list is taken as the top screen. An empty list throws
        // here.
        return all.get(all.size() - 1);
    }

    protected static String texts(Fragment f) {
        return visibleTexts(f.getView());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View v) {
        v.performClick();
        // Idling after the click lets fragment changes, dialogs and server replies settle before
        // the caller asserts.
        idle();
    }

    protected static <V extends View> V find(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Clicks the view showing exactly this text in the latest dialog. */
    protected static void clickInDialog(String text) {
        // Throws if no view has this text, because click then gets null.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Taps the row showing this text in the list of the latest dialog (option wheel or region list). */
    protected static void pickRow(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = firstOf(d.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row view is built from the adapter for each position, so rows that are off
            // screen can be matched too.
            View row = list.getAdapter().getView(i, null, list);
            if (withText(row, text) != null) {
                list.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        // Failing loudly here keeps a mistyped option from going unnoticed.
        throw new AssertionError("no row " + text);
    }

    /** Picks an option of an OptionPicker and confirms it. */
    protected static void choose(View opener, String option) {
        click(opener);
        pickRow(option);
        clickInDialog("确定");
    }

    /** Scrolls the list to its last row and lets it settle, as a user's swipe does. */
    protected static void scrollToEnd(XRecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Twenty steps of 100 ms give the smooth scroll two seconds of looper time, enough for a
        // paged list to bind its last rows and ask for more.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts of a list's bound rows, on screen or reached by scrolling. */
    protected static String rowTexts(View v) {
        // A hidden view adds nothing, and neither do its children, even if they are visible.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Empty TextViews are skipped, so rows join as "a\nb\n" with no blank lines.
        if (v instanceof TextView) return ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() + "\n" : "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(rowTexts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    protected static View withText(View v, String text) {
        // Matches only the whole text exactly, not a part of it.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    static <V extends View> V firstOf(View v, Class<V> type) {
        // The starting view itself is returned if it is of the type.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V hit = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
