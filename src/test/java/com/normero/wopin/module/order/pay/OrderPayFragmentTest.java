/*
 * Tests of paying for order SN, starting from its details page, against the test server. The
 * Alipay SDK's test switch decides whether a payment reports paid, and it is reset after each
 * test. Each payment attempt adds a row to pay_records, so the tests check the plugin id and
 * amount there, along with the order's status. The last test sends a paid order as a gift by phone
 * number.
 */
package com.normero.wopin.module.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.order.OrderTestBase;
import com.normero.wopin.module.order.details.OrderDatailsFragment;
import com.normero.wopin.module.order.list.OrderListAllFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Paying an order with the Alipay and WeChat stand-ins (unpaid unless the test pays), the success page, sending a gift. */
public class OrderPayFragmentTest extends OrderTestBase {

    /**
     * Seeded order that starts unpaid, with status CONFIRM.
     */
    private static final String SN = "20241130100002";

    @After
    public void unpay() {
        // Resets the switch so a paid result can't carry into the next test.
        PayTask.setPaidForTest(false);
    }

    /** Opens the order's details and taps its pay button; returns the payment screen it opened. */
    private OrderPayActivity payScreen() {
        OrderDatailsFragment details = show(OrderDatailsFragment.newInstance(SN, false));
        click(details.getView(), "去支付");
        // The pay button starts OrderPayActivity; the test builds it from that intent.
        Intent next = shadowOf(details.getActivity()).getNextStartedActivity();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, next).setup().get();
        idle();
        return pay;
    }

    private static View screen(OrderPayActivity pay) {
        // The view of the payment screen's root fragment.
        return pay.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private List<JsonObject> payRequests() {
        return server.findAll("pay_records", "sn", SN);
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        OrderPayActivity pay = payScreen();
        View v = screen(pay);
        // Only the two methods and the confirm button are shown, in this order.
        assertEquals("支付宝\n微信支付\n确认支付", visibleTexts(v));
        click(v, "确认支付");
        waitFor(() -> "支付失败，请您重试！".equals(toast()));
        // One payment row with the Alipay plugin and the order amount of 108.0.
        assertEquals(1, payRequests().size());
        assertEquals("alipayDirectPlugin", str(payRequests().get(0), "plugin_id"));
        assertEquals(108.0, payRequests().get(0).get("amount").getAsDouble(), 0.001);
        assertEquals("NO_PAY", str(order(SN), "pay_status"));
        // An unpaid result keeps the payment fragment as the root.
        assertTrue(pay.getSupportFragmentManager().getFragments().get(0) instanceof OrderPayFragment);
    }

    @Test
    public void wechatIsAskedAndTheOrderStaysUnpaid() {
        View v = screen(payScreen());
        click(v, "微信支付");
        click(v, "确认支付");
        assertEquals(1, payRequests().size());
        // Choosing WeChat first sends the WeChat plugin id instead.
        assertEquals("weixinAppPayPlugin", str(payRequests().get(0), "plugin_id"));
        assertEquals("NO_PAY", str(order(SN), "pay_status"));
        assertEquals("CONFIRM", str(order(SN), "order_status"));
    }

    @Test
    public void paidOrderShowsTheSuccessPageThenItsDetails() throws Exception {
        PayTask.setPaidForTest(true);
        OrderPayActivity pay = payScreen();
        click(screen(pay), "确认支付");
        // On success, the success page is pushed on top of the root fragment.
        waitFor(() -> top(pay.getSupportFragmentManager().getFragments().get(0)) instanceof OrderPaySuccessFragment);
        View ok = top(pay.getSupportFragmentManager().getFragments().get(0)).getView();
        // The page counts down from 3, then the root is replaced by the order details, which show
        // SN.
        waitFor(() -> visibleTexts(ok).equals("支付成功\n3后将跳转到订单中心"));
        waitFor(() -> pay.getSupportFragmentManager().getFragments().get(0) instanceof OrderDatailsFragment);
        Fragment next = pay.getSupportFragmentManager().getFragments().get(0);
        assertTrue(visibleTexts(next.getView()).contains(SN));
    }

    @Test
    public void sendsAPaidGiftOrderToAFriend() {
        OrderListAllFragment orders = show(OrderListAllFragment.newInstanceByType("wait_ship"));
        // Orders waiting to ship offer a gift button.
        click(orders.getView(), "赠送好友");
        Fragment gift = top(orders);
        assertTrue(gift instanceof OrderPayGifsFragment);
        click(gift.getView(), "赠送");
        // An empty phone number is refused before sending.
        assertEquals("请输入手机号码", toast());
        ((EditText) gift.getView().findViewById(R.id.mPhoneTV)).setText("1390000000");
        click(gift.getView(), "赠送");
        // A ten-digit number gets the failure toast.
        assertEquals("发送失败，请重试", toast());
        ((EditText) gift.getView().findViewById(R.id.mPhoneTV)).setText("13900000009");
        click(gift.getView(), "赠送");
        assertEquals("发送成功，请邀请好友", toast());
        // The gift phone is stored on the gifted order.
        assertEquals("13900000009", str(order("20241202100003"), "gift_phone"));
    }
}
