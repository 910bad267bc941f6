/*
 * Opens tracking two ways. One is tapping the tracking row on a shipped order's details page; the
 * other is showing the tracking fragment directly with a bare order that holds only a number. The
 * first checks the carrier, the waybill and the traces in newest-first order; the second checks
 * the empty view.
 */
package com.normero.wopin.module.order.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.normero.wopin.R;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.order.OrderTestBase;
import com.normero.wopin.module.order.details.OrderDatailsFragment;

import org.junit.Test;

/** Tracking a shipped order from its details; an order not yet shipped has no tracking. */
public class OrderDeliveryFragmentTest extends OrderTestBase {

    @Test
    public void showsTheCarrierAndTrackingNewestFirst() {
        OrderDatailsFragment details = show(OrderDatailsFragment.newInstance("20241203100004", false));
        ((View) details.getView().findViewById(R.id.mContextText).getParent()).performClick();
        idle();
        Fragment f = top(details);
        assertTrue(f instanceof OrderDeliveryFragment);
        assertEquals("物流详情\n承运公司：顺丰速运\n运单编号：SF1000000004\n"
                + "快件已到达北京朝阳营业点\n2024-12-05 12:00:00\n快件已从广州转运中心发出\n2024-12-05 02:00:00\n"
                + "顺丰速运已收取快件\n2024-12-04 16:00:00", visibleTexts(f.getView()));
    }

    @Test
    public void unshippedOrderShowsNoTracking() {
        // Only sn is set, which is enough for this unshipped order to show the empty view.
        OrderBean order = new OrderBean();
        order.sn = "20241202100003";
        OrderDeliveryFragment f = show(OrderDeliveryFragment.newInstance(order));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.mEmptyView).getVisibility());
        assertTrue(visibleTexts(f.getView()).contains("暂无物流信息"));
    }
}
