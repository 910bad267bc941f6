/*
 * Opens the orders screen on a given status tab, switches tabs by title, and reads each order
 * card's status, goods and buttons. page, card and buttons all read the tab currently shown, so
 * each tab switch must finish its scroll before they are used. The second test confirms receipt
 * and then follows the order to the comment tab.
 */
package com.normero.wopin.module.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.normero.wopin.R;
import com.normero.wopin.module.order.OrderTestBase;
import com.normero.wopin.module.view.TabPagerAdapter;

import org.junit.Test;

import java.time.Duration;

/** My orders: the tabs by status with each order's actions, confirming receipt of a shipped order. */
public class OrderListFragmentTest extends OrderTestBase {

    /**
     * Set by each test before any helper is called.
     */
    private OrderListAllFragment orders;

    /** The shown tab's list. */
    private View page() {
        ViewPager pager = orders.getView().findViewById(R.id.mViewPager);
        // The adapter's fragment at the pager's current index supplies the shown list.
        return ((TabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private void tab(String title) {
        click(orders.getView(), title);
        ViewPager pager = orders.getView().findViewById(R.id.mViewPager);
        for (int i = 0; i < 50; i++) { // runs the page's scroll animation
            // Fifty 20 ms steps give one second of looper time, and computeScroll advances the
            // pager's scroller after each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    private View card(String sn) {
        return item(page(), "订单:" + sn);
    }

    private String buttons(String sn) {
        // (?s) lets .* cross lines, and it is greedy, so everything through the last 共N件 line plus
        // the price line after it is dropped, leaving only the button labels. For example,
        // ...\n共1件\n¥108\n取消订单\n去付款 becomes 取消订单\n去付款.
        return visibleTexts(card(sn)).replaceAll("(?s).*共\\d件\n[^\n]*\n?", "");
    }

    @Test
    public void listsTheMembersOrdersByStatusWithTheirActions() {
        orders = show(OrderListAllFragment.newInstanceByType("wait_pay"));
        String s = visibleTexts(page());
        assertTrue(s, s.startsWith("订单:20241130100002\n已确认\n云南小粒咖啡豆 中度烘焙 500g\n共1件\n¥108"));
        // A shipped order must not appear under the unpaid tab.
        assertFalse(s, s.contains("订单:20241203100004"));
        assertEquals("取消订单\n去付款", buttons("20241130100002"));
        tab("待发货");
        assertEquals("赠送好友\n申请售后", buttons("20241202100003"));
        tab("待收货");
        s = visibleTexts(page());
        assertTrue(s, s.contains("订单:20241203100004\n已发货") && !s.contains("20241207100008"));
        assertEquals("申请售后\n查看物流\n确认收货", buttons("20241203100004"));
        tab("待评论");
        assertEquals("申请售后\n查看物流\n评价", buttons("20241204100005"));
        tab("全部");
        s = visibleTexts(page());
        assertTrue(s, s.startsWith("订单:20241206100007\n售后中") && s.contains("订单:20241205100006\n已取消") && !s.contains("20241207100008"));
        assertEquals("售后详情", buttons("20241206100007"));
    }

    @Test
    public void confirmsReceiptOfAShippedOrderOnly() {
        orders = show(OrderListAllFragment.newInstanceByType("wait_rog"));
        tap(card("20241203100004"), R.id.rog_btn);
        answerDialog("确定");
        assertEquals("ROG", str(order("20241203100004"), "order_status"));
        assertEquals("确认收货成功!", toast());
        // The confirmed order leaves the awaiting-receipt tab, which held only that order, so the
        // tab shows its empty text.
        assertEquals(View.VISIBLE, page().findViewById(R.id.noData_tv).getVisibility());
        tab("待评论");
        assertTrue(visibleTexts(page()).contains("订单:20241203100004"));
        tab("待发货");
        assertEquals(View.GONE, card("20241202100003").findViewById(R.id.rog_btn).getVisibility());
    }
}
