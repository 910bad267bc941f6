/*
 * Checks the web page screen from launch to close. A plain host activity calls H5Activity.launch,
 * and the intent that call started is used to build the real screen. The test then reads the title
 * bar, finds the web view anywhere in the window, checks the URL it loaded, and checks that the
 * back button finishes the screen.
 */
package com.normero.wopin.module.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The web page screen: its title bar and the page it loads. */
public class H5ActivityTest extends ShopTestBase {

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null if there is
     * none. The test reaches the web view by its type, not by an id.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    @Test
    public void launchShowsTheTitleAndLoadsTheUrl() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        H5Activity.launch(host, "用户协议", "http://web.example/agreement.html");
        // The screen is built from the intent that launch actually started, so it gets exactly the
        // title and URL extras that launch put in.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("用户协议", ((TextView) h5.findViewById(R.id.actionbar_title)).getText().toString());
        WebView web = webView(h5.getWindow().getDecorView());
        assertEquals("http://web.example/agreement.html", shadowOf(web).getLastLoadedUrl());
        // Tapping back should finish the screen, which isFinishing reports at once.
        h5.findViewById(R.id.actionbar_back).performClick();
        assertEquals(true, h5.isFinishing());
    }
}
