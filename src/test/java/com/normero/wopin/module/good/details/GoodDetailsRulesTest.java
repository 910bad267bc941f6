/*
 * Covers what the detail page refuses and how it reports each refusal. Each test sets up the
 * refusal on the fake server or through the seed goods, tries the action through the page, and
 * checks both the toast and the tables. A refusal that showed its message but still stored data
 * would therefore fail.
 */
package com.normero.wopin.module.good.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.login.LoginFragment;

import org.junit.Test;

/** The detail page's refusals: collecting twice, stock limits, coupon limits and guests. */
public class GoodDetailsRulesTest extends GoodDetailsTestBase {

    @Test
    public void collectingAgainIsRefusedByTheServer() {
        loginAs("seed-ticket-1");
        show(1);
        // The favourite is inserted after the page loaded. The page still shows the goods as
        // uncollected, so the tap reaches the server, which refuses it.
        JsonObject f = new JsonObject();
        f.addProperty("member_id", 1);
        f.addProperty("type", "goods");
        f.addProperty("goods_id", 1);
        server.insert("favourites", "favorite_id", f);
        tap(R.id.mLikeBtn);
        assertEquals("您已收藏过该商品", toast());
        // After the refusal the button is selected, matching the server, and the table still holds
        // one row.
        assertTrue(page.getView().findViewById(R.id.mLikeBtn).isSelected());
        assertEquals(1, server.findAll("favourites", "goods_id", 1).size());
    }

    @Test
    public void soldOutSpecificationIsRefused() {
        loginAs("seed-ticket-1");
        show(4);
        View dialog = specDialog(R.id.mAddCarBtn);
        click(dialog, "黑色");
        click(dialog, "L");
        // The sold-out combination disables the confirm button. confirm clicks it anyway, and the
        // page must show the stock message and add no cart row for product 404.
        assertFalse(dialog.findViewById(R.id.addToCartTv).isEnabled());
        confirm(dialog);
        assertEquals("库存不足", toast());
        assertNull(cartRow(404));
    }

    @Test
    public void countStopsAtStock() {
        loginAs("seed-ticket-1");
        // Stock is cut to 2 on the product before the page opens, since the dialog reads it when
        // the goods load.
        server.find("goods", "goods_id", 3).getAsJsonArray("products").get(0).getAsJsonObject().addProperty("enable_quantity", 2);
        show(3);
        View dialog = specDialog(R.id.mPayBtn);
        click(dialog, "+");
        // From 1, the first plus gives 2. The second would pass the stock of 2, so it is refused
        // and the count stays 2.
        click(dialog, "+");
        assertEquals("已超出可买数量！", toast());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.count_et)).getText().toString());
        click(dialog, "-");
        click(dialog, "-");
        // Three minus steps from 2 stop at 1, so the count never drops below one.
        click(dialog, "-");
        assertEquals("1", ((TextView) dialog.findViewById(R.id.count_et)).getText().toString());
    }

    @Test
    public void couponLimitsAreShown() {
        loginAs("seed-ticket-1");
        show(2);
        tap(R.id.mBounsLayout);
        ViewGroup list = top().getView().findViewById(R.id.mRecycler);
        // The first coupon is already at this member's limit, and its button stays enabled after
        // the refusal.
        View first = list.getChildAt(0).findViewById(R.id.mUseBtn);
        first.performClick();
        idle();
        assertEquals("您已达到领取上限", toast());
        assertTrue(first.isEnabled());
        // Receiving the second coupon here uses its last allowed take, so the reopened page
        // refuses it, leaving two rows of type 2.
        list.getChildAt(1).findViewById(R.id.mUseBtn).performClick();
        idle();
        show(2);
        tap(R.id.mBounsLayout);
        list = top().getView().findViewById(R.id.mRecycler);
        list.getChildAt(1).findViewById(R.id.mUseBtn).performClick();
        idle();
        assertEquals("您已达到领取上限", toast());
        assertEquals(2, server.findAll("member_coupons", "type_id", 2).size());
    }

    @Test
    public void usedUpCouponIsRefused() {
        loginAs("seed-ticket-1");
        show(4);
        tap(R.id.mBounsLayout);
        ViewGroup list = top().getView().findViewById(R.id.mRecycler);
        // Goods 4 lists one coupon, of type 5, whose stock is used up, so no member row may appear
        // for it.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.mUseBtn).performClick();
        idle();
        assertEquals("优惠券已领完", toast());
        assertTrue(server.findAll("member_coupons", "type_id", 5).isEmpty());
    }

    @Test
    public void guestIsSentToLogin() {
        // There is no loginAs, so this runs as a guest. The cart's size is taken to prove nothing
        // gets added.
        int rows = server.table("cart").size();
        show(1);
        confirm(specDialog(R.id.mAddCarBtn));
        assertEquals("尚未登录，请登录后操作", toast());
        assertTrue(top() instanceof LoginFragment);
        // The detail page is still reachable after the login screen opened, so the collect tap is
        // tried on it too.
        tap(R.id.mLikeBtn);
        assertEquals("请登录后操作", toast());
        assertFalse(page.getView().findViewById(R.id.mLikeBtn).isSelected());
        assertEquals(rows, server.table("cart").size());
    }
}
