/*
 * Drives the distributor's order screen, which holds one order list per status tab in a ViewPager.
 * tabList switches tabs and returns that tab's list, so the assertions can compare order numbers
 * in list order. The fake server's seeded orders spread over the tabs: tab 0 lists all seven, and
 * tabs 1 to 4 each hold orders of one status. Paying starts a separate activity, and receipt
 * confirmation moves an order from tab 3 to tab 4.
 */
package com.normero.wopin.module.distributor.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.distributor.DistributorTestBase;
import com.normero.wopin.module.distributor.main.DistributorManagerFragment;
import com.normero.wopin.module.order.pay.OrderPayActivity;
import com.normero.wopin.module.order.pay.OrderPayFragment;
import com.normero.wopin.module.view.TabPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The distributor's orders by status tab: listing, paying, confirming receipt and paging. */
public class DistributorOrderListTest extends DistributorTestBase {

    /** Switches to the status tab and returns its order list. */
    private XRecyclerView<?, DistributorOrderListItemBean, ?> tabList(Fragment all, int index) {
        ViewPager pager = find(all, R.id.mViewPager);
        // Switching without animation and then idling lets the tab's fragment build its view and
        // load its orders before the list is looked up.
        pager.setCurrentItem(index, false);
        idle();
        // The list is found in the fragment that the pager's adapter returns for that index.
        return find(((TabPagerAdapter) pager.getAdapter()).getItem(index), R.id.mRecyclerView);
    }

    private static List<String> sns(XRecyclerView<?, DistributorOrderListItemBean, ?> list) {
        List<String> sns = new ArrayList<>();
        for (DistributorOrderListItemBean o : list.getBeans()) sns.add(o.sn);
        return sns;
    }

    @Test
    public void listsOrdersByStatusAndPaysAnUnpaidOne() {
        DistributorManagerFragment home = open("seed-ticket-1", new DistributorManagerFragment());
        click(find(home, R.id.mOrderManagerLayout));
        Fragment all = top();
        // The all tab lists every seeded order, newest order number first.
        assertEquals("[20241206100007, 20241205100006, 20241204100005, 20241203100004, 20241202100003, 20241130100002, 20240123100001]",
                sns(tabList(all, 0)).toString());
        assertEquals("[20241202100003]", sns(tabList(all, 2)).toString());
        assertEquals("[20241203100004]", sns(tabList(all, 3)).toString());
        assertEquals("[20241204100005]", sns(tabList(all, 4)).toString());
        XRecyclerView<?, DistributorOrderListItemBean, ?> unpaid = tabList(all, 1);
        assertEquals("[20241130100002]", sns(unpaid).toString());
        assertTrue(visibleTexts(unpaid), visibleTexts(unpaid).contains("订单:20241130100002"));

        click(unpaid.getChildAt(0).findViewById(R.id.payment_btn));
        // Robolectric only records the intent. The activity is built by hand below, from that same
        // intent, to check that it opens a pay fragment.
        Intent pay = shadowOf(tab).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("20241130100002", pay.getStringExtra("orderSn"));
        // 108.0 is the order's price, passed as a double.
        assertEquals(108.0, pay.getDoubleExtra("orderPrice", 0), 0.001);
        OrderPayActivity payScreen = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        idle();
        assertTrue(payScreen.getSupportFragmentManager().getFragments().get(0) instanceof OrderPayFragment);
    }

    @Test
    public void confirmingReceiptMovesTheOrderOutOfWaitRog() {
        Fragment all = open("seed-ticket-1", DistributorOrderListAllFragment.newInstance(false));
        XRecyclerView<?, DistributorOrderListItemBean, ?> rog = tabList(all, 3);
        click(rog.getChildAt(0).findViewById(R.id.rog_btn));
        clickInDialog("确定");
        assertEquals("确认收货成功!", toast());
        // Confirming receipt sets order 4's status on the server and removes it from tab 3's
        // loaded beans.
        assertEquals("ROG", server.find("orders", "order_id", 4).get("order_status").getAsString());
        assertEquals("[]", sns(rog).toString());
        // The order now appears in tab 4, above the order that was there before.
        assertEquals("[20241204100005, 20241203100004]", sns(tabList(all, 4)).toString());
    }

    @Test
    public void pagesEndAfterTheLastOrder() {
        // Twelve copies of order 2, with ids 100 to 111, bring the all tab to 7 + 12 = 19 orders.
        for (int i = 0; i < 12; i++) {
            JsonObject o = server.find("orders", "order_id", 2).deepCopy();
            o.addProperty("order_id", 100 + i);
            o.addProperty("sn", "S" + (100 + i));
            server.table("orders").add(o);
        }
        Fragment all = open("seed-ticket-1", DistributorOrderListAllFragment.newInstance(false));
        XRecyclerView<?, DistributorOrderListItemBean, ?> list = tabList(all, 0);
        // The first load holds ten orders.
        assertEquals(10, list.getBeans().size());
        scrollToEnd(list);
        // Scrolling to the end loads the remaining 9. The second page is short, so scrolling again
        // asks for nothing more and the count stays 19.
        assertEquals(19, list.getBeans().size());
        scrollToEnd(list);
        assertEquals(19, list.getBeans().size());
        // The last of the 19 is the oldest seeded order.
        assertEquals("20240123100001", list.getBeans().get(18).sn);
    }
}
