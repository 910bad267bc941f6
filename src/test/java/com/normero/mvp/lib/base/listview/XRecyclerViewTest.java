/*
 * Exercises TRecyclerView on the points-goods fragment against the server's integral_goods table.
 * open hosts a fresh IntegralGoodFragment on a tab screen and returns its list. scrollToEnd
 * smooth-scrolls to the last adapter position and advances the looper clock so load-more can
 * react. footerText binds the last position into a new view holder to read the footer's state
 * text. The tests cover pages of ten, the end marker after a short page, the reset on reFetch, and
 * the empty view for an empty or failed first page.
 */
package com.normero.mvp.lib.base.listview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.mine.integral.IntegralGoodBean;
import com.normero.wopin.module.mine.integral.IntegralGoodFragment;
import com.normero.wopin.module.tab.TabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The paged list (TRecyclerView over CoreAdapter) in the points-goods screen: pages, footer and empty state. */
public class XRecyclerViewTest extends ShopTestBase {
    /**
     * Set by open; emptyVisibility reads the empty view from this fragment's view.
     */
    private IntegralGoodFragment fragment;

    private TRecyclerView open() {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        idle();
        tab.start(fragment = new IntegralGoodFragment());
        idle();
        return fragment.getView().findViewById(R.id.mListView);
    }

    private int emptyVisibility() {
        return fragment.getView().findViewById(R.id.mEmptyView).getVisibility();
    }

    /** Scrolls to the last row as a user would, until the scroll has settled. */
    private static void scrollToEnd(RecyclerView list) {
        // A smooth scroll runs over looper frames, unlike a jump, so the clock is advanced three
        // seconds to let it finish and the next page load.
        list.getLayoutManager().smoothScrollToPosition(list, null, list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The text the adapter binds into the footer row now. */
    private static String footerText(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        int last = adapter.getItemCount() - 1;
        // A new holder of the footer's view type, bound to the last position, shows what the
        // adapter puts there whether or not that row is on screen.
        RecyclerView.ViewHolder footer = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(footer, last);
        return ((TextView) footer.itemView.findViewById(R.id.tvState)).getText().toString();
    }

    @Test
    public void loadsPagesUntilAShortOneAndShowsEnd() {
        TRecyclerView list = open();
        assertEquals(10, list.getBeans().size());
        // One more than the beans: the footer takes the last adapter position.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(View.GONE, emptyVisibility());
        assertEquals("正在加载...", footerText(list));
        scrollToEnd(list);
        // Scrolling to the end loaded page two: 10 + 2 = 12, a page shorter than ten.
        assertEquals(12, list.getBeans().size());
        assertEquals(server.table("integral_goods").get(11).get("name").getAsString(),
                ((IntegralGoodBean) list.getBeans().get(11)).name);
        // A short page marks the end, so the footer shows the end text.
        assertEquals("已经到底啦！！！", footerText(list));
        scrollToEnd(list);
        // A further scroll loads nothing once the end is reached.
        assertEquals(12, list.getBeans().size());

        // reFetch starts again from page one: back to ten beans and the loading footer.
        list.reFetch();
        idle();
        assertEquals(10, list.getBeans().size());
        assertEquals("正在加载...", footerText(list));
    }

    @Test
    public void emptyFirstPageShowsEmptyViewAndBlankFooter() {
        server.table("integral_goods").clear();
        TRecyclerView list = open();
        assertEquals(0, list.getBeans().size());
        assertEquals(View.VISIBLE, emptyVisibility());
        // With no beans the adapter still holds the footer row, and its text is empty.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("", footerText(list));
    }

    @Test
    public void failedPageShowsEmptyView() {
        // Makes the goods request fail with status 500, so the first page yields nothing.
        server.post("/api/mobile/exchange-goods/getGoods.do", r -> {
            r.status = 500;
            return r.fail("down");
        });
        TRecyclerView list = open();
        assertEquals(0, list.getBeans().size());
        assertEquals(View.VISIBLE, emptyVisibility());
    }
}
