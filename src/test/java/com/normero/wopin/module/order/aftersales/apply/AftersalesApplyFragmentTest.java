/*
 * Tests the after-sales forms reached from an order's details as member 1. form opens the details,
 * taps the after-sales entry and then the refund or return button. It keeps the after-sales screen
 * in apply so later steps can check what is on top of it. Invalid forms are submitted to check
 * each toast and that nothing is stored; valid ones check the stored application, the order status
 * and the return to the after-sales screen.
 */
package com.normero.wopin.module.order.aftersales.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.order.OrderTestBase;
import com.normero.wopin.module.order.aftersales.apply.edit.CancelGoodsFragment;
import com.normero.wopin.module.order.aftersales.apply.edit.CancelMoneyFragment;
import com.normero.wopin.module.order.details.OrderDatailsFragment;

import org.junit.Test;

/** Applying for a refund or a return from an order's details; the form's checks and the refund limit. */
public class AftersalesApplyFragmentTest extends OrderTestBase {

    /**
     * Set by form and read afterwards, so form must run first in each test.
     */
    private Fragment apply;

    /** Opens the after-sales screen of the order from its details, then the form of that button. */
    private View form(String sn, String button) {
        OrderDatailsFragment details = show(OrderDatailsFragment.newInstance(sn, false));
        click(details.getView(), "申请售后");
        apply = top(details);
        assertTrue(apply instanceof AftersalesApplyFragment);
        click(apply.getView(), button);
        // Returns the view of whatever the button opened on top of the after-sales screen.
        return top(apply).getView();
    }

    private static void fill(View form, String remark, String money, int reason) {
        ((EditText) form.findViewById(R.id.remark_et)).setText(remark);
        // A null money keeps the amount the form prefilled.
        if (money != null) ((EditText) form.findViewById(R.id.money_et)).setText(money);
        ((Spinner) form.findViewById(R.id.reason_dp)).setSelection(reason);
        // Moves time two seconds on, so the next submit is not swallowed by the double-tap guard.
        later();
    }

    private JsonObject application() {
        // Each test's application is looked up as id 2, and a null result means none was stored.
        return server.find("aftersales", "id", 2);
    }

    @Test
    public void refundsAPaidOrderNotYetShipped() {
        View form = form("20241202100003", "申请退款");
        assertTrue(top(apply) instanceof CancelMoneyFragment);
        assertEquals("订单号：20241202100003", text(form, R.id.shipTitle_tv));
        // The refund amount is prefilled with the order total, 89.00.
        assertEquals("89.00", text(form, R.id.money_et));
        click(form, "提交申请");
        assertEquals("请输入详细的问题描述!", toast());
        fill(form, "尺码不合适", null, 0);
        click(form, "提交申请");
        assertEquals("请选择退款原因!", toast());
        fill(form, "尺码不合适", null, 3);
        click(form, "提交申请");
        JsonObject a = application();
        assertEquals("return_money", str(a, "refuse_type"));
        assertEquals("不喜欢/不想要", str(a, "refund_reason"));
        // Reason index 3 is stored as the text 不喜欢/不想要.
        assertEquals(89.0, a.get("refund_price").getAsDouble(), 0.001);
        assertEquals("AFTE_SERVICE", str(order("20241202100003"), "order_status"));
        assertTrue(top(apply) == apply);
        // The refund button on the after-sales screen is disabled once the application exists.
        assertFalse(apply.getView().findViewById(R.id.refund_btn).isEnabled());
    }

    @Test
    public void refundCannotExceedTheOrderAmount() {
        View form = form("20241202100003", "申请退款");
        // 89.01 is one cent over the 89.00 total, so the submit is refused before anything is
        // stored and the form stays on top.
        fill(form, "尺码不合适", "89.01", 1);
        click(form, "提交申请");
        assertEquals("退款金额不能大于订单金额", toast());
        assertEquals(null, application());
        assertTrue(top(apply) instanceof CancelMoneyFragment);
        // An amount of zero is treated as no amount entered.
        fill(form, "尺码不合适", "0", 1);
        click(form, "提交申请");
        assertEquals("请输入退款金额!", toast());
    }

    @Test
    public void returnsTheGoodsOfAShippedOrder() {
        View form = form("20241203100004", "申请退货");
        assertTrue(top(apply) instanceof CancelGoodsFragment);
        // Two items at 69.9 each prefill the refund with 99.8, that is 2 × 69.9.
        assertEquals("申请退货\n新疆阿克苏冰糖心苹果\n¥69.9\nx2\n退货原因\n请选择退货原因\n退款金额\n99.8\n提交申请", visibleTexts(form));
        fill(form, "有几个坏了", "50", 1);
        click(form, "提交申请");
        JsonObject a = application();
        assertEquals("return_goods", str(a, "refuse_type"));
        assertEquals(50.0, a.get("refund_price").getAsDouble(), 0.001);
        JsonObject goods = a.getAsJsonArray("goodsList").get(0).getAsJsonObject();
        // The returned goods carry sku 301 and the full quantity of 2, even though only 50 is
        // refunded.
        assertEquals(301, goods.get("sku_id").getAsInt());
        assertEquals(2, goods.get("return_num").getAsInt());
        assertTrue(top(apply) == apply);
    }
}
