/*
 * Starts TabActivity as a whole and works its TabFragment by tapping the radio buttons. Each tab
 * moves the main ViewPager and sets the title bar, the mine tab needs a login, and the cart icon
 * shows the server's cart count. loginAs comes before show(), so the login is in place when the
 * activity is built.
 */
package com.normero.wopin.module.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.cart.CartFragment;
import com.normero.wopin.module.login.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The tab host: the four tabs and their titles, the login gate of the mine tab, the cart badge. */
public class TabFragmentTest extends ShopTestBase {
    private TabActivity tab;
    private View root;

    private void show() {
        tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        idle();
        // The TabFragment is found by its class-name tag.
        root = tab.getSupportFragmentManager().findFragmentByTag(TabFragment.class.getName()).getView();
    }

    /** Taps the tab; returns the pager's page and the title then shown. */
    private String tapTab(int id) {
        root.findViewById(id).performClick();
        idle();
        TextView title = root.findViewById(R.id.mTitleTV);
        // Gives the page index, then the title only when the title text is visible. The home tab,
        // index 0, shows an image title instead, so its answer is just "0".
        return ((ViewPager) root.findViewById(R.id.mainViewpager)).getCurrentItem()
                + (title.getVisibility() == View.VISIBLE ? " " + title.getText() : "");
    }

    @Test
    public void switchesTabs() {
        loginAs("seed-ticket-1");
        show();
        assertEquals("1 课堂", tapTab(R.id.mTabStudyRB));
        assertEquals("2 产品", tapTab(R.id.mTabGoodRB));
        assertEquals("3 我", tapTab(R.id.mTabMineRB));
        assertEquals("0", tapTab(R.id.mTabHomeRB));
        assertEquals(View.VISIBLE, root.findViewById(R.id.mTitleIV).getVisibility());
    }

    @Test
    public void mineTabWithoutLoginOpensLogin() {
        show();
        assertEquals("1 课堂", tapTab(R.id.mTabStudyRB));
        // Without a login the mine tab does not switch. The pager stays on 1 and the study button
        // stays checked, while a toast and the login fragment appear.
        assertEquals("1 课堂", tapTab(R.id.mTabMineRB));
        assertTrue(((RadioButton) root.findViewById(R.id.mTabStudyRB)).isChecked());
        assertEquals("请登录后操作", toast());
        assertNotNull(tab.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName()));
    }

    @Test
    public void cartBadgeShowsTheServersCountAndIconOpensCart() {
        loginAs("seed-ticket-1");
        show();
        View cart = root.findViewById(R.id.mIconCart);
        // The badge is taken as the second child of the icon's parent, so it depends on that
        // layout order.
        TextView badge = (TextView) ((ViewGroup) cart.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // 3 is the cart count the server holds for the seeded user.
        assertEquals("3", badge.getText().toString());
        cart.performClick();
        idle();
        assertNotNull(tab.getSupportFragmentManager().findFragmentByTag(CartFragment.class.getName()));
    }
}
