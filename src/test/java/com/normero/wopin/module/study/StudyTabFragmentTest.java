/*
 * Opens StudyTabFragment, whose ViewPager holds a child fragment for each category tab. It checks
 * the tab titles, the paging of the first list, switching category, and opening an article from a
 * row. shownList follows the pager by taking the child fragment marked user-visible, so the
 * helpers always read the list the user would see.
 */
package com.normero.wopin.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.study.details.StudyDetailsFragment;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

/** The study tab: a tab per category, each a paged list of its articles that opens an article. */
public class StudyTabFragmentTest extends ShopTestBase {

    /** The list of the tab page now shown. */
    private static View shownList(StudyTabFragment tabs) {
        // ViewPager also creates the neighbouring pages, so having a view is not enough; only the
        // page with a user-visible hint is the one shown.
        for (Fragment f : tabs.getChildFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        throw new AssertionError("no page shown");
    }

    /** Scrolls the list to its end the way a finger does, ending idle. */
    private static void scrollToEnd(RecyclerView r) {
        // Jumping to the last row does not by itself end a scroll. The short smooth scroll after
        // it, given two seconds of main-looper time to finish, ends idle at the bottom, where the
        // list is expected to ask for the next page.
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        idle();
        r.smoothScrollBy(0, 50);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    @Test
    public void tabsListTheirArticlesAndPagingEnds() {
        StudyTabFragment tabs = open(new StudyTabFragment());
        String texts = visibleTexts(tabs.getView());
        assertTrue(texts, texts.startsWith("研学旅行\n自然科普\n传统文化\n亲子阅读\n故宫一日研学路线\n故宫一日研学路线，适合8-14岁孩子"));
        View list = shownList(tabs);
        RecyclerView r = list.findViewById(R.id.mRecycler);
        // The first page holds 10 articles. One end scroll brings the 11th and a second brings
        // none, so the category has 11 and paging has stopped.
        assertEquals(10, ((XRecyclerView) r).getBeans().size());
        scrollToEnd(r);
        assertEquals(11, ((XRecyclerView) r).getBeans().size());
        scrollToEnd(r);
        assertEquals(11, ((XRecyclerView) r).getBeans().size());
        // The list is not empty, so the no-data text stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.noData_tv).getVisibility());

        click(tabs.getView(), "自然科普");
        ViewPager pager = tabs.getView().findViewById(R.id.mViewPager);
        // Tapping a tab title moves the pager to that index, 1 for the second category.
        assertEquals(1, pager.getCurrentItem());
        pager.scrollTo(pager.getWidth(), 0); // ends the page scroll, which runs on drawing
        idle();
        String nature = visibleTexts(shownList(tabs));
        // The second category's page lists only its own articles, 2 of them.
        assertTrue(nature, nature.startsWith("夜观星空入门") && !nature.contains("故宫"));
        assertEquals(2, ((XRecyclerView) shownList(tabs).findViewById(R.id.mRecycler)).getBeans().size());
    }

    @Test
    public void articleOpensFromTheListAndCountsTheLook() {
        StudyTabFragment tabs = open(new StudyTabFragment());
        View list = shownList(tabs);
        clickRow(list, "故宫一日研学路线");
        StudyDetailsFragment details = (StudyDetailsFragment) tabs.getFragmentManager().findFragmentByTag(StudyDetailsFragment.class.getName());
        assertTrue(visibleTexts(details.getView()).contains("故宫一日研学路线"));
        // The server's look count is read while the article is open, so the open itself was
        // counted.
        assertEquals(108, server.find("articles", "id", 1).get("look_num").getAsInt());
        details.pop();
        idle();
        // After the article is popped, the first row of the list shows the new count, 108, without
        // the test refreshing anything.
        assertEquals("108", ((TextView) ((RecyclerView) list.findViewById(R.id.mRecycler)).getChildAt(0)
                .findViewById(R.id.mLookNumTV)).getText().toString());
    }
}
