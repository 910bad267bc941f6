/*
 * Drives a cancellation end to end. The details page of an unpaid order starts
 * CancelOrderActivity, and the test builds that activity from the very same intent. It submits
 * once without a reason and once with one, then checks both the server's order row and the
 * still-open details page. The details fragment stays alive the whole time, so its final texts
 * show that it refreshed after the cancel.
 */
package com.normero.wopin.module.order.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.normero.wopin.R;
import com.normero.wopin.module.order.OrderTestBase;
import com.normero.wopin.module.order.details.OrderDatailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Cancelling an unpaid order from its details: a reason is required, then the order is cancelled everywhere. */
public class CancelOrderActivityTest extends OrderTestBase {

    private static final String SN = "20241130100002";

    @Test
    public void cancelsWithTheChosenReasonOnly() {
        OrderDatailsFragment details = show(OrderDatailsFragment.newInstance(SN, false));
        click(details.getView(), "取消订单");
        Intent next = shadowOf(details.getActivity()).getNextStartedActivity();
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class, next).setup().get();
        View v = cancel.getWindow().getDecorView();
        later();
        click(v, "提交");
        // A submit without a reason is refused with a toast and must leave the order's status
        // untouched.
        assertEquals("请选择取消原因", toast());
        assertEquals("CONFIRM", str(order(SN), "order_status"));
        click(v, "卖家缺货");
        later();
        click(v, "提交");
        assertEquals("成功取消订单！", toast());
        assertEquals("CANCELLED", str(order(SN), "order_status"));
        assertEquals("卖家缺货", str(order(SN), "cancel_reason"));
        assertTrue(cancel.isFinishing());
        String s = visibleTexts(details.getView());
        assertTrue(s, s.contains("已取消"));
        // Once the order is cancelled, both the cancel button and the pay action disappear from
        // the details page.
        assertEquals(View.GONE, details.getView().findViewById(R.id.mCancelBtn).getVisibility());
        assertFalse(s, s.contains("去支付"));
    }
}
