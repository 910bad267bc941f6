/*
 * Shows the after-sales list, checks the single application's summary, then taps it and checks the
 * details page that the list pushes on top. Text is matched by prefix and suffix so that only the
 * leading digits of the application time are fixed.
 */
package com.normero.wopin.module.order.aftersales.back;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.normero.wopin.module.order.OrderTestBase;
import com.normero.wopin.module.order.aftersales.AftersalesDetailsFragment;

import org.junit.Test;

/** The member's after-sales applications and the details of one. */
public class BackOrderListFragmentTest extends OrderTestBase {

    @Test
    public void listsApplicationsAndOpensTheirDetails() {
        BackOrderListFragment list = show(BackOrderListFragment.newInstance());
        String s = visibleTexts(list.getView());
        assertTrue(s, s.startsWith("退换货进度\n售后单号\nR20241206100007\n申请时间：2024-12-0") && s.endsWith("申请中"));
        item(list.getView(), "R20241206100007").performClick();
        idle();
        // top(list) reads whatever fragment now sits above the list in the same activity.
        Fragment details = top(list);
        assertTrue(details instanceof AftersalesDetailsFragment);
        s = visibleTexts(details.getView());
        assertTrue(s, s.startsWith("售后详情\n售后单号\nR20241206100007\n售后类型\n退款\n退款金额\n158.0\n申请时间\n2024-12-0"));
        assertTrue(s, s.endsWith("申请中\n退款方式\n原路退回\n退款原因\n不想要了\n商家备注"));
    }
}
