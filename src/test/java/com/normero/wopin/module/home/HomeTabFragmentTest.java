/*
 * Drives the home feed inside the real TabActivity against the seeded server data. home() builds
 * the activity, finds the home tab among the tab fragment's children and returns its panel
 * container. The tests then read panel texts, scroll the surrounding NestedScrollView to reach
 * later panels, and tap banners and goods. They check which fragment ends on top of the activity's
 * stack and, for the heart buttons, the server's favourites table. The tab field is set only by
 * home(), so top() and the back presses work only after home() has run.
 */
package com.normero.wopin.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.features.main.FeaturesFragment;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.h5.H5Activity;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.tab.TabActivity;
import com.normero.wopin.module.tab.TabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The home feed on the first tab: floor panels of banners, goods, features and articles from the server. */
public class HomeTabFragmentTest extends ShopTestBase {

    /**
     * Set by home() and read by top() and the back presses. Each test must call home() before
     * using it.
     */
    private TabActivity tab;

    /** The home feed's panel list, as the start shows it. */
    private ViewGroup home() {
        tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Lets the start-up requests answer, so the feed is filled before the tab fragment's
        // children are searched.
        idle();
        Fragment tabs = tab.getSupportFragmentManager().findFragmentByTag(TabFragment.class.getName());
        for (Fragment f : tabs.getChildFragmentManager().getFragments())
            if (f instanceof HomeTabFragment) return f.getView().findViewById(R.id.mRootLayout);
        // Fails the test when the tab fragment has no HomeTabFragment child.
        throw new AssertionError("no home tab");
    }

    private Fragment top() {
        // Pages opened from the feed are expected on the activity's own fragment manager, so the
        // last fragment there is the page just opened. An empty list would throw here.
        List<Fragment> all = tab.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    @Test
    public void showsBannerGoodsFeaturesAndArticles() {
        loginAs("seed-ticket-1");
        ViewGroup panels = home();
        // The banner view's first child is taken as its ViewPager. The seeded feed gives it two
        // pages.
        ViewPager banner = (ViewPager) ((ViewGroup) panels.getChildAt(0).findViewById(R.id.mBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        String texts = visibleTexts(panels);
        // The texts are compared by prefix, so this pins down the order and content of the first
        // panels, from the daily panel's heading through the first goods.
        assertTrue(texts, texts.startsWith("每日好物\n精选产地直采\n7.6折\n五常稻花香大米 5kg\n黑龙江五常核心产区，当季新米，软糯清香\n"
                + "7.1折\n西湖龙井 明前特级绿茶"));
        // Panel 2 holds the goods hearts. For logged-in member 1 the first good is not collected
        // and the second is.
        View goods = panels.getChildAt(2);
        assertFalse(goods.findViewById(R.id.mLike01Btn).isSelected());
        assertTrue(goods.findViewById(R.id.mLike02Btn).isSelected());
        // The panel list sits directly inside a NestedScrollView. Scrolling to a panel's top and
        // idling brings that panel's texts to the start of what visibleTexts reads next.
        NestedScrollView scroll = (NestedScrollView) panels.getParent();
        scroll.scrollTo(0, panels.getChildAt(3).getTop());
        idle();
        texts = visibleTexts(panels);
        assertTrue(texts, texts.startsWith("7.1折\n新疆阿克苏冰糖心苹果\n阿克苏冰糖心，脆甜多汁，产地直发\n¥49.9\n¥69.9\n7.0折\n宁夏中宁枸杞 特级 500g"));
        scroll.scrollTo(0, panels.getChildAt(5).getTop());
        idle();
        texts = visibleTexts(panels);
        assertTrue(texts, texts.contains("茶香\n1\n/\n2\n茶香 · 新品\n春茶上新\n一杯明前茶，满口江南春"));
        scroll.scrollTo(0, panels.getChildAt(7).getTop());
        idle();
        texts = visibleTexts(panels);
        assertTrue(texts, texts.contains("研学旅行\n1\n/\n2\n走出课堂\n故宫一日研学路线"));
    }

    @Test
    public void bannerAndGoodsOpenTheirPages() {
        // There is no login in this test, so banner, goods and panel taps are all shown to work
        // for a guest.
        ViewGroup panels = home();
        ViewGroup pager = (ViewGroup) ((ViewGroup) panels.getChildAt(0).findViewById(R.id.mBanner)).getChildAt(0);
        // The first banner page opens a FeaturesFragment with featureID "1". The back press
        // returns to the feed before the next tap, so top() stays meaningful.
        pager.getChildAt(0).performClick();
        idle();
        assertEquals("1", top().getArguments().getString("featureID"));
        assertTrue(top() instanceof FeaturesFragment);
        tab.onBackPressed();
        idle();
        // The second good of panel 3 opens the detail page for good 6.
        panels.getChildAt(3).findViewById(R.id.mGood02Layout).performClick();
        idle();
        assertTrue(top() instanceof GoodDetailsFragment);
        assertEquals(6, top().getArguments().getInt("goodID"));
        tab.onBackPressed();
        idle();
        // Tapping panel 1 itself starts H5Activity instead of pushing a fragment, with the page
        // URL in EXTRA_URL.
        panels.getChildAt(1).performClick();
        Intent web = shadowOf(tab).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.wopin.example/daily", web.getStringExtra(H5Activity.EXTRA_URL));
    }

    @Test
    public void heartsCollectAndUncollectGoods() {
        // Good 1 starts uncollected and good 2 starts collected, so one tap on each checks both
        // directions. Each direction is confirmed by its toast, the heart's selected state and the
        // favourites rows.
        loginAs("seed-ticket-1");
        View goods = home().getChildAt(2);
        View rice = goods.findViewById(R.id.mLike01Btn), tea = goods.findViewById(R.id.mLike02Btn);
        rice.performClick();
        idle();
        assertEquals("收藏成功", toast());
        assertTrue(rice.isSelected());
        // findAll is used so that a duplicate favourite row would also fail the check.
        assertEquals(1, server.findAll("favourites", "goods_id", 1).size());
        tea.performClick();
        idle();
        assertEquals("取消收藏成功", toast());
        assertFalse(tea.isSelected());
        assertNull(server.find("favourites", "goods_id", 2));
    }

    @Test
    public void guestIsSentToLoginToCollect() {
        // Without loginAs there is no ticket, so the tap is refused. The test expects a toast, the
        // login screen on top, an unselected heart and no favourite row written.
        View like = home().getChildAt(2).findViewById(R.id.mLike01Btn);
        like.performClick();
        idle();
        assertEquals("请登录后操作", toast());
        assertTrue(top() instanceof LoginFragment);
        assertFalse(like.isSelected());
        assertTrue(server.findAll("favourites", "goods_id", 1).isEmpty());
    }
}
