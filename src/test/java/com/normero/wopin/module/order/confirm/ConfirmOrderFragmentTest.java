/*
 * Opens the order confirmation from the cart checkout and checks what it sends: address, coupon,
 * invoice and remark. It also checks the totals it shows and that it refuses to submit without an
 * address. checkout must run first, because it sets page, which useCoupon and the submit checks
 * read; calling it again replaces page with a fresh confirmation. Server rows are edited before
 * checkout so the page loads the changed cart and addresses.
 */
package com.normero.wopin.module.order.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.cart.CartFragment;
import com.normero.wopin.module.mine.coupon.CouponFragment;
import com.normero.wopin.module.order.OrderTestBase;
import com.normero.wopin.module.order.pay.OrderPayActivity;
import com.normero.wopin.module.order.receipt.ReceiptFragment;

import org.junit.Test;

/** Confirming an order from the cart: address, coupon, invoice and remark; the totals; refused submits. */
public class ConfirmOrderFragmentTest extends OrderTestBase {

    /**
     * The confirmation fragment opened by the latest checkout; it is null until checkout runs.
     */
    private Fragment page;

    private View checkout() {
        CartFragment cart = show(CartFragment.newInstance());
        click(cart.getView(), "结算");
        page = top(cart);
        assertTrue(page instanceof ConfirmOrderFragment);
        return page.getView();
    }

    private void useCoupon(int index) {
        tap(page.getView(), R.id.bouns_llll);
        assertTrue(top(page) instanceof CouponFragment);
        RecyclerView list = top(page).getView().findViewById(R.id.mRecycler);
        // index counts the coupon rows currently laid out in the coupon list, in their shown
        // order. Tapping one picks it, and the idle lets the choice reach the confirmation page.
        list.getChildAt(index).performClick();
        idle();
    }

    private JsonObject newestOrder() {
        // Looked up as the order a submit creates; null means none was created.
        return server.find("orders", "order_id", 9);
    }

    @Test
    public void submitsTheOrderWithAddressCouponInvoiceAndRemark() {
        View v = checkout();
        assertEquals("小明", text(v, R.id.name_tv));
        assertEquals("北京市 北京 朝阳区  建国路88号1单元101", text(v, R.id.address_tv));
        assertEquals("您有2张优惠券可用", text(v, R.id.couponTv));
        useCoupon(1);
        assertEquals("已抵用30.00元", text(v, R.id.couponTv));
        // The second coupon is worth 30.00, so 187.90 + 30.00 = 217.90 was payable before the
        // discount.
        assertEquals("187.90", text(v, R.id.amount_tv));
        tap(v, R.id.receiptContainer_rl);
        View receipt = top(page).getView();
        assertTrue(top(page) instanceof ReceiptFragment);
        click(receipt, "个人");
        ((EditText) receipt.findViewById(R.id.mPeopleTitleET)).setText("王小明");
        click(receipt, "确定");
        assertEquals("王小明", text(v, R.id.receiptTitle_tv));
        ((EditText) v.findViewById(R.id.remark_et)).setText("请工作日送达");
        click(v, "提交订单");

        JsonObject o = newestOrder();
        assertEquals("请工作日送达", str(o, "remark"));
        // The test never sets a receive time, so this is the value sent without one.
        assertEquals("任意时间", str(o, "receive_time"));
        assertEquals("1", str(o, "address_id"));
        assertEquals("王小明", str(o, "receipt_title"));
        assertEquals("PERSON", str(o, "receipt_type"));
        assertEquals(187.9, o.get("order_price").getAsDouble(), 0.001);
        assertEquals(1, server.find("member_coupons", "bonus_id", 2).get("used").getAsInt());
        // Member 1's cart drops from the three rows seen in the refusal test to one after the
        // order.
        assertEquals(1, server.findAll("cart", "member_id", 1).size());
        assertEquals("NO_PAY", str(o, "pay_status"));
        // A successful submit starts payment, passing the order's trade number and the same
        // payable amount.
        Intent pay = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(str(o, "trade_sn"), pay.getStringExtra("orderSn"));
        assertEquals(187.9, pay.getDoubleExtra("orderPrice", 0), 0.001);
    }

    @Test
    public void totalsFollowPricesQuantitiesFreightAndCoupons() {
        server.table("cart").removeIf(c -> c.get("product_id").getAsInt() == 201);
        server.find("cart", "product_id", 101).addProperty("num", 2);
        View v = checkout();
        // With 201 removed and 101 at two units, the total is 119.80 and freight is zero.
        assertEquals("119.80", text(v, R.id.amount_tv));
        assertEquals("+¥ 0.00", text(v, R.id.shippingAmountTv));
        assertEquals("您有1张优惠券可用", text(v, R.id.couponTv));
        useCoupon(0);
        assertEquals("-¥ 10.00", text(v, R.id.DisAmount_tv));
        assertEquals("109.80", text(v, R.id.amount_tv));
        click(v, "不使用优惠券");
        assertEquals("-¥ 0.00", text(v, R.id.DisAmount_tv));
        assertEquals("119.80", text(v, R.id.amount_tv));
        server.find("cart", "product_id", 101).addProperty("num", 1);
        v = checkout();
        assertEquals("+¥ 10.00", text(v, R.id.shippingAmountTv));
        // Back at one unit, the goods total loses 59.90 and now pays 10.00 freight: 119.80 − 59.90
        // + 10.00 = 69.90.
        assertEquals("69.90", text(v, R.id.amount_tv));
    }

    @Test
    public void refusesToSubmitWithoutAnAddress() {
        server.table("addresses").removeIf(a -> a.get("member_id").getAsInt() == 1);
        View v = checkout();
        assertEquals(View.VISIBLE, v.findViewById(R.id.emptyAddressTV).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.address_rl).getVisibility());
        click(v, "提交订单");
        assertEquals("请选择收货地址！", toast());
        assertNull(newestOrder());
        // No order is created and the cart keeps all three rows.
        assertEquals(3, server.findAll("cart", "member_id", 1).size());
    }
}
