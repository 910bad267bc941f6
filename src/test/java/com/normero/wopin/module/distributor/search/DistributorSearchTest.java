/*
 * Walks the search menu into its member, achievement and reward screens, reading each screen's
 * list from the fragment on top after every click. entry captures a menu item's label before
 * clicking it, because the click replaces the top fragment. pickMonth then drives the year and
 * month pickers, which reload the list. The later tests open one screen directly and change only
 * the month, to watch the rows narrow or empty.
 */
package com.normero.wopin.module.distributor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.distributor.DistributorTestBase;
import com.normero.wopin.module.distributor.main.DistributorManagerFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/** The search menu and its team, achievement and reward screens, filtered by the picked year and month. */
public class DistributorSearchTest extends DistributorTestBase {

    /** Picks year and month on a search screen's option pickers. */
    private void pickMonth(String year, String month) {
        choose(find(top(), R.id.tvYear), year);
        choose(find(top(), R.id.tvMonth), month);
    }

    private XRecyclerView<?, ?, ?> rows() {
        return find(top(), R.id.mRecycler);
    }

    /**
     * The text is read first: after the click the top fragment is the opened screen, so reading
     * later would describe the wrong view.
     */
    private String entry(int id) {
        View v = find(top(), id);
        String text = visibleTexts(v);
        click(v);
        return text;
    }

    @Test
    public void searchesTeamAchievementsAndRewards() {
        DistributorManagerFragment home = open("seed-ticket-1", new DistributorManagerFragment());
        click(find(home, R.id.mSearchLayout));
        DistributorSearchFragment menu = (DistributorSearchFragment) top();

        assertEquals("我的成员", entry(R.id.mPersonSearchLayout));
        Set<String> team = new TreeSet<>();
        // Names are collected into a TreeSet so the comparison ignores the order the server
        // returns members in.
        for (Object m : rows().getBeans()) team.add(((MemberListBean) m).name);
        assertEquals(new TreeSet<>(Arrays.asList("李华", "张伟", "赵敏")), team);
        assertTrue(visibleTexts(rows()).contains("1003\n赵敏\n2\n13900000013"));
        // Back returns to the menu, and idle lets the pop finish before the next entry looks at
        // top().
        tab.onBackPressed();
        idle();

        assertEquals("业绩查询", entry(R.id.mScoreSearchLayout));
        pickMonth("2024", "05");
        assertEquals("2024\n05", ((TextView) find(top(), R.id.tvYear)).getText() + "\n" + ((TextView) find(top(), R.id.tvMonth)).getText());
        String achievements = rowTexts(rows());
        assertTrue(achievements, achievements.startsWith("王小明\n12000.00\n5\n600.00\n300.00\n1400.00\n李华\n8000.00\n3\n240.00\n100.00\n340.00"));
        tab.onBackPressed();
        idle();

        // Confirms that two back presses have not gone past the menu.
        assertEquals(menu, top());
        assertEquals("销售奖金查询", entry(R.id.mMoneySearchLayout));
        pickMonth("2024", "05");
        String rewards = rowTexts(rows());
        assertTrue(rewards, rewards.contains("王小明\n12000.00\n1400.00\n张伟\n6000.50\n180.25\n"));
        // The totals are sums of the rows. Orders are 12000.00 + 6000.50 = 18000.50, and rewards
        // are 1400.00 + 180.25 = 1580.25.
        assertEquals("18000.50 1580.25", ((TextView) find(top(), R.id.tvOrderSum)).getText() + " " + ((TextView) find(top(), R.id.tvSaleSum)).getText());
    }

    @Test
    public void pickedMonthNarrowsAchievements() {
        open("seed-ticket-1", DistributorSearchAchievementFragment.newInstance());
        pickMonth("2024", "05");
        assertEquals(2, rows().getBeans().size());
        // The year stays as picked and only the month changes, leaving one row, whose id is then
        // checked.
        choose(find(top(), R.id.tvMonth), "06");
        assertEquals(1, rows().getBeans().size());
        assertEquals("3", ((AchievementListBean) rows().getBeans().get(0)).id);
    }

    @Test
    public void monthWithoutRewardsShowsZeroTotals() {
        open("seed-ticket-1", DistributorSearchRewardFragment.newInstance());
        pickMonth("2024", "05");
        // A month with no reward rows must still print both totals as 0.00.
        choose(find(top(), R.id.tvMonth), "07");
        assertEquals(0, rows().getBeans().size());
        assertEquals("0.00 0.00", ((TextView) find(top(), R.id.tvOrderSum)).getText() + " " + ((TextView) find(top(), R.id.tvSaleSum)).getText());
    }
}
