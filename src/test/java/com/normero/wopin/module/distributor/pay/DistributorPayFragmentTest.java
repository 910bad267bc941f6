/*
 * Drives the member's payment screen the way a user reaches it, then reads the expense and
 * recharge lists from its two pager tabs. tabList is the shared step: it switches the pager, lets
 * the main thread settle and returns that tab's list, so every assertion reads a list that has
 * already loaded. The paging test grows the server's payments table before the screen opens,
 * because the first page is fetched as the fragment starts.
 */
package com.normero.wopin.module.distributor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.distributor.DistributorTestBase;
import com.normero.wopin.module.distributor.main.DistributorManagerFragment;
import com.normero.wopin.module.view.TabPagerAdapter;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** The payment list: expense and recharge records of the member, page by page. */
public class DistributorPayFragmentTest extends DistributorTestBase {

    /**
     * Switches without animation, so idle() alone is enough for the page's fragment to be created
     * and laid out before its recycler is looked up.
     */
    private XRecyclerView<?, PayListItemBean, ?> tabList(DistributorPayFragment pay, int index) {
        ViewPager pager = find(pay, R.id.mViewPager);
        pager.setCurrentItem(index, false);
        idle();
        return find(((TabPagerAdapter) pager.getAdapter()).getItem(index), R.id.mRecyclerView);
    }

    @Test
    public void listsExpensesAndRecharges() {
        DistributorManagerFragment home = open("seed-ticket-1", new DistributorManagerFragment());
        click(find(home, R.id.mMoneyRecordLayout));
        DistributorPayFragment pay = (DistributorPayFragment) top();

        XRecyclerView<?, PayListItemBean, ?> out = tabList(pay, 0);
        assertEquals(2, out.getBeans().size());
        String shown = visibleTexts(out);
        // Only the first card is spelled out; startsWith leaves the second record unchecked.
        assertTrue(shown, shown.startsWith("支出记录\n2024-04-10 10:00:00\n支出金额\n100.00\n支付方式\n2\n订单编号\n2\n"));
        XRecyclerView<?, PayListItemBean, ?> in = tabList(pay, 1);
        assertEquals(2, in.getBeans().size());
        shown = visibleTexts(in);
        assertTrue(shown, shown.startsWith("充值记录\n2024-03-05 10:00:00\n充值金额\n400.00\n充值方式\n2\n流水单号\n2\n备注\n余额充值\n"));
    }

    @Test
    public void pagesEndWithoutRepeatingRecords() {
        // Twelve copies of payment 3, each with a fresh id and record id. With the two seeded
        // expenses the expense tab holds 14 rows, so pages of 10 give 10, then 4, then nothing.
        for (int i = 0; i < 12; i++) {
            JsonObject p = server.find("payments", "id", 3).deepCopy();
            p.addProperty("id", 100 + i);
            p.addProperty("record_id", "R" + i);
            server.table("payments").add(p);
        }
        DistributorPayFragment pay = open("seed-ticket-1", DistributorPayFragment.newInstance());
        XRecyclerView<?, PayListItemBean, ?> out = tabList(pay, 0);
        assertEquals(10, out.getBeans().size());
        // The second scroll asks past the end. Getting 14 distinct record ids in 14 beans proves
        // it neither repeated the last page nor added rows.
        scrollToEnd(out);
        scrollToEnd(out);
        Set<String> records = new HashSet<>();
        for (PayListItemBean p : out.getBeans()) records.add(p.record_id);
        assertEquals(14, out.getBeans().size());
        assertEquals(14, records.size());
    }
}
