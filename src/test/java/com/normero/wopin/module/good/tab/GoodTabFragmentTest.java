/*
 * Exercises the goods tab of the main screen and the pages it hosts. goodsTab starts TabActivity,
 * selects the goods tab by its label and digs GoodTabFragment out of TabFragment's child
 * fragments. shown then waits for the pager to settle before returning the current page. Some
 * tests open a page directly to check its lists, banners and card layout. The last test posts
 * login and logout events to the shared EventBus and watches the tab row change, and the tall
 * screen qualifier lets more of each list be laid out so its texts count as visible.
 */
package com.normero.wopin.module.good.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.event.LoginEvent;
import com.normero.wopin.module.event.LogoutEvent;
import com.normero.wopin.module.features.main.FeaturesFragment;
import com.normero.wopin.module.good.tab.activity.GoodTabActivityFragment;
import com.normero.wopin.module.good.tab.recommend.RecommendFragment;
import com.normero.wopin.module.good.tab.vip.GoodVipFragment;
import com.normero.wopin.module.tab.TabActivity;
import com.normero.wopin.module.tab.TabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The goods tab and its lists: recommend, topic categories, brand (activity) and members only. */
public class GoodTabFragmentTest extends ShopTestBase {

    private TabActivity tab;

    /** The goods tab of a fresh start, shown. */
    private GoodTabFragment goodsTab() {
        // Each call builds a new activity and keeps it in tab, which the member test later uses
        // for its back press.
        tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        idle();
        click(tab.getWindow().getDecorView(), "产品");
        // TabFragment is added with its class name as tag, so the lookup depends on that tag.
        Fragment tabs = tab.getSupportFragmentManager().findFragmentByTag(TabFragment.class.getName());
        for (Fragment f : tabs.getChildFragmentManager().getFragments())
            if (f instanceof GoodTabFragment) return (GoodTabFragment) f;
        throw new AssertionError("no goods tab");
    }

    private static String tabs(GoodTabFragment g) {
        return visibleTexts(g.getView().findViewById(R.id.mTabLayout));
    }

    /** The page the goods tab shows now, once its pager settled (a frame drawn after its scroll). */
    private static Fragment shown(GoodTabFragment g) {
        // Advancing the main looper by a second lets the pager's scroll messages run.
        // computeScroll then finishes any scroll still in flight, so getCurrentItem reports the
        // settled page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = g.getView().findViewById(R.id.mViewPager);
        pager.computeScroll();
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static Fragment top(Fragment any) {
        // The activity's last added fragment, which is where a page opened from a list, banner or
        // topic ends up.
        List<Fragment> all = any.getActivity().getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    /**
     * The banner's first child is its pager, and index picks among that pager's laid-out child
     * views.
     */
    private static void clickBanner(View page, int index) {
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.mBanner)).getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void tabsSwitchBetweenRecommendTopicsAndBrands() {
        GoodTabFragment g = goodsTab();
        assertEquals("推荐\n鲜果\n茶香\n品牌", tabs(g));
        assertTrue(shown(g) instanceof RecommendFragment);
        click(g.getView().findViewById(R.id.mTabLayout), "茶香");
        assertTrue(shown(g) instanceof FeaturesFragment);
        String texts = visibleTexts(shown(g).getView());
        assertTrue(texts, texts.contains("西湖龙井 明前特级绿茶") && !texts.contains("苹果"));
        click(g.getView().findViewById(R.id.mTabLayout), "品牌");
        assertTrue(shown(g) instanceof GoodTabActivityFragment);
    }

    @Test
    public void recommendShowsBannersHotNewAndRecommendedGoods() {
        RecommendFragment r = open(RecommendFragment.newInstance());
        // The banner pager holds two pages from the seed data.
        assertEquals(2, ((ViewPager) ((ViewGroup) r.getView().findViewById(R.id.mBanner)).getChildAt(0)).getAdapter().getCount());
        String hot = visibleTexts(r.getView().findViewById(R.id.hotList));
        assertTrue(hot, hot.startsWith("五常稻花香大米 5kg") && hot.contains("新疆阿克苏冰糖心苹果") && hot.contains("宁夏中宁枸杞 特级 500g"));
        android.support.v4.widget.NestedScrollView scroll = r.getView().findViewById(R.id.mNestedScrollView);
        // Scrolling to the new goods title makes the visible text start at that section, so
        // startsWith can check its first goods.
        scroll.scrollTo(0, r.getView().findViewById(R.id.newTitle).getTop());
        idle();
        String rest = visibleTexts(scroll);
        assertTrue(rest, rest.startsWith("新品\n西湖龙井 明前特级绿茶"));
        assertTrue(rest, rest.contains("云南小粒咖啡豆 中度烘焙 500g") && !rest.contains("纯棉"));
        scroll.scrollTo(0, r.getView().findViewById(R.id.tuiTitle).getTop());
        idle();
        rest = visibleTexts(scroll);
        assertTrue(rest, rest.startsWith("推荐\n7.6折\n五常稻花香大米 5kg"));
        clickBanner(r.getView(), 1);
        // Banner 1 opens a goods page whose arguments carry goodID 1.
        assertEquals(1, top(r).getArguments().getInt("goodID"));
    }

    /** The card in a list whose name is name. */
    private static View card(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            TextView n = c.findViewById(R.id.name_tv);
            // contentEquals compares the TextView's CharSequence directly. Children without a name
            // view are skipped.
            if (n != null && name.contentEquals(n.getText())) return c;
        }
        throw new AssertionError("no card " + name);
    }

    /** Where a view sits inside its card. */
    private static Rect inCard(View card, View v) {
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        // Adds each view's offset while walking up to card. v must lie inside card, or the walk
        // never meets it.
        for (View p = v; p != card; p = (View) p.getParent()) r.offset(p.getLeft(), p.getTop());
        return r;
    }

    @Test
    public void goodsCardsShowPricesOrPointsApart() {
        RecommendFragment r = open(RecommendFragment.newInstance());
        RecyclerView hot = r.getView().findViewById(R.id.hotList);
        View rice = card(hot, "五常稻花香大米 5kg");
        int[] texts = {R.id.name_tv, R.id.mGoodPriceTV, R.id.mGoodAmountTV, R.id.mDiscountTV, R.id.mDescriptionTV};
        for (int i = 0; i < texts.length; i++) {
            TextView a = rice.findViewById(texts[i]);
            assertTrue(a.isShown() && a.getText().length() > 0 && a.getWidth() > 0);
            // Every text is compared with all earlier ones, so each of the ten pairs among the
            // five texts is checked for overlap exactly once.
            for (int j = 0; j < i; j++)
                assertTrue(a.getText() + " covers", !Rect.intersects(inCard(rice, a), inCard(rice, rice.findViewById(texts[j]))));
        }
        assertEquals(View.GONE, rice.findViewById(R.id.mIntegralLayout).getVisibility());
        View berries = card(hot, "宁夏中宁枸杞 特级 500g");
        // Points goods hide the price block and show their points instead.
        assertEquals(View.GONE, berries.findViewById(R.id.mPriceLayout).getVisibility());
        assertTrue(berries.findViewById(R.id.mIntegralLayout).isShown());
        assertEquals("500", ((TextView) berries.findViewById(R.id.mIntegralTV)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void brandPageShowsTopicsAndBargains() {
        GoodTabActivityFragment a = open(GoodTabActivityFragment.newInstance());
        ViewGroup topics = a.getView().findViewById(R.id.mTopicLayout);
        // There are two topic entries, and the bargain list below holds three items.
        assertEquals(2, topics.getChildCount());
        RecyclerView list = a.getView().findViewById(R.id.mTagGoodListView);
        String goods = visibleTexts(list);
        assertTrue(goods, goods.startsWith("7.1折\n西湖龙井 明前特级绿茶") && goods.contains("新疆阿克苏冰糖心苹果"));
        assertEquals(3, list.getAdapter().getItemCount());
        // The second topic's icon opens its feature page, identified by featureID 4 in its
        // arguments.
        topics.getChildAt(1).findViewById(R.id.mIconIV).performClick();
        idle();
        assertTrue(top(a) instanceof FeaturesFragment);
        assertEquals("4", top(a).getArguments().getString("featureID"));
    }

    @Test
    public void membersOnlyTabFollowsTheMembersLevel() {
        GoodTabFragment g = goodsTab();
        UserInfo vip = new UserInfo();
        // With level 2, the members-only tab is added when the login event arrives.
        vip.level_id = 2;
        EventBus.getInstance().postEvent(new LoginEvent(vip));
        idle();
        assertEquals("推荐\n鲜果\n茶香\n品牌\n内购", tabs(g));
        click(g.getView().findViewById(R.id.mTabLayout), "内购");
        GoodVipFragment v = (GoodVipFragment) shown(g);
        String goods = visibleTexts(v.getView().findViewById(R.id.mRecycler));
        assertTrue(goods, goods.contains("纯棉圆领短袖T恤") && goods.contains("云南小粒咖啡豆") && !goods.contains("大米"));
        clickBanner(v.getView(), 0);
        assertEquals(5, top(v).getArguments().getInt("goodID"));
        // Back closes the goods page the banner opened, and then the logout event is posted.
        tab.onBackPressed();
        EventBus.getInstance().postEvent(new LogoutEvent(0));
        idle();
        // After logout the tab row is back to the same four tabs seen at start.
        assertEquals("推荐\n鲜果\n茶香\n品牌", tabs(g));
    }
}
