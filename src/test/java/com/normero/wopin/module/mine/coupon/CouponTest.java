/*
 * Opens the coupon screen as member 1 and checks that only unused coupons are listed. It also
 * checks that a coupon's use button opens the goods list, and that after the usable rows are
 * removed the empty view shows.
 */
package com.normero.wopin.module.mine.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.good.shop.GoodShopListFragment;
import com.normero.wopin.module.login.AccountTestBase;

import org.junit.Test;

/** Coupons: the member's unused coupons only, each leading to the goods it applies to. */
public class CouponTest extends AccountTestBase {

    @Test
    public void listsUnusedCouponsAndOpensTheirGoods() {
        signedIn();
        CouponFragment f = host(CouponFragment.newInstance());
        TRecyclerView list = f.getView().findViewById(R.id.mRecycler);
        // Two beans are expected: the member's unused coupons, with used or expired ones left out.
        assertEquals(2, list.getBeans().size());
        View first = list.getChildAt(0);
        assertEquals("全场通用", ((TextView) first.findViewById(R.id.mTypeTv)).getText().toString());
        first.findViewById(R.id.mUseBtn).performClick();
        // The click only queues the navigation; idle lets it finish before the top fragment is
        // read.
        idle();
        assertTrue(top() instanceof GoodShopListFragment);
    }

    @Test
    public void showsNoDataWithoutUnusedCoupons() {
        // This removes every coupon row whose bonus_id is 1 or 2, whichever member it belongs to,
        // so the list must come back empty.
        server.table("member_coupons").removeIf(c -> c.get("bonus_id").getAsInt() <= 2);   // member 1 keeps a used and an expired one
        signedIn();
        CouponFragment f = host(CouponFragment.newInstance());
        assertEquals(0, ((TRecyclerView) f.getView().findViewById(R.id.mRecycler)).getBeans().size());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.noDataLayout).getVisibility());
    }
}
