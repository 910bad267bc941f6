/*
 * Drives the cart screen over member 1's three seeded cart lines: rice and tea checked, a T-shirt
 * of quantity 2 unchecked. It also checks the hot-goods list and the empty cart. Each test shows a
 * fresh CartFragment, acts on a row found by its product name, and checks both the fake server's
 * cart rows and the amount text. amount() always reads the current screen, so it reflects the last
 * reload.
 */
package com.normero.wopin.module.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.order.OrderTestBase;
import com.normero.wopin.module.order.confirm.ConfirmOrderFragment;

import org.junit.Test;

/** The cart: lines with totals, quantities, selection, deleting, hot goods and checkout; the empty cart. */
public class CartFragmentTest extends OrderTestBase {

    /**
     * Reassigned by every test. The second test in the empty-cart case replaces it with a newly
     * opened fragment.
     */
    private CartFragment cart;

    private View screen() {
        return cart.getView();
    }

    private View line(String name) {
        return row(screen(), name, R.id.mSwipeLayout);
    }

    private JsonObject cartLine(int sku) {
        // Finds member 1's cart row for a product id, or null once it is deleted.
        for (JsonObject c : server.findAll("cart", "member_id", 1)) if (c.get("product_id").getAsInt() == sku) return c;
        return null;
    }

    private String amount() {
        return text(screen(), R.id.amountTv);
    }

    @Test
    public void showsLinesWithTotalOfCheckedOnesAndHotGoods() {
        cart = show(CartFragment.newInstance());
        String s = visibleTexts(screen());
        // Each row shows its name, spec, two prices, then the quantity between the minus and plus
        // signs. The amount sums the second price.
        assertTrue(s, s.contains("五常稻花香大米 5kg\n¥79.00\n¥59.90\n－\n1\n＋"));
        assertTrue(s, s.contains("西湖龙井 明前特级绿茶\n规格：罐装250g \n¥238.00\n¥158.00\n－\n1\n＋\n春茶立减"));
        assertTrue(s, s.contains("纯棉圆领短袖T恤\n颜色：白色 尺码：L \n¥129.00\n¥158.00\n－\n2\n＋"));
        assertFalse(((CheckBox) line("纯棉圆领短袖T恤").findViewById(R.id.cart_item_checkbtn)).isChecked());
        // 217.90 is 59.90 for the rice plus 158.00 for the tea. The unchecked T-shirt is left out.
        assertEquals("217.90", amount());
        String hot = visibleTexts(screen().findViewById(R.id.mHotRecycler));
        assertTrue(hot, hot.contains("五常稻花香大米 5kg") && hot.contains("新疆阿克苏冰糖心苹果") && hot.contains("宁夏中宁枸杞 特级 500g"));
    }

    @Test
    public void plusAndMinusChangeQuantityOnServerButNeverBelowOne() {
        cart = show(CartFragment.newInstance());
        tap(line("五常稻花香大米 5kg"), R.id.cart_item_goods_numadd);
        // Plus is saved on the server. The rice becomes 2 × 59.90 = 119.80, and with the tea at
        // 158.00 the total is 277.80.
        assertEquals(2, cartLine(101).get("num").getAsInt());
        assertEquals("277.80", amount());
        assertEquals("2", text(line("五常稻花香大米 5kg"), R.id.cart_item_goods_numtv));
        tap(line("西湖龙井 明前特级绿茶"), R.id.cart_item_goods_numreduce);
        // The tea is already at 1, so minus leaves the server quantity at 1 and the total at
        // 277.80.
        assertEquals(1, cartLine(201).get("num").getAsInt());
        assertEquals("277.80", amount());
    }

    @Test
    public void selectingLinesAndAllMovesTheTotal() {
        cart = show(CartFragment.newInstance());
        CheckBox all = screen().findViewById(R.id.select_cb);
        assertFalse(all.isChecked());
        tap(line("西湖龙井 明前特级绿茶"), R.id.cart_item_checkbtn);
        // Unticking the tea saves is_check 0, leaving only the rice's 59.90 in the total.
        assertEquals(0, cartLine(201).get("is_check").getAsInt());
        assertEquals("59.90", amount());
        tap(screen(), R.id.select_cb);
        assertTrue(all.isChecked());
        assertEquals(1, cartLine(402).get("is_check").getAsInt());
        assertEquals("375.90", amount());
    }

    @Test
    public void deletesALineAfterConfirming() {
        cart = show(CartFragment.newInstance());
        tap(line("纯棉圆领短袖T恤"), R.id.mDeleteBtn);
        answerDialog("取消");
        // Cancelling the confirmation keeps all three lines.
        assertEquals(3, server.findAll("cart", "member_id", 1).size());
        tap(line("纯棉圆领短袖T恤"), R.id.mDeleteBtn);
        answerDialog("确定");
        assertEquals(null, cartLine(402));
        assertEquals(2, server.findAll("cart", "member_id", 1).size());
        String s = visibleTexts(screen());
        assertFalse(s, s.contains("纯棉圆领短袖T恤"));
        // The deleted T-shirt was unchecked, so the total is still 217.90.
        assertEquals("217.90", amount());
    }

    @Test
    public void checkoutOpensOrderConfirmationWithTheCheckedLines() {
        cart = show(CartFragment.newInstance());
        click(screen(), "结算");
        View confirm = top(cart).getView();
        assertTrue(top(cart) instanceof ConfirmOrderFragment);
        String s = visibleTexts(confirm);
        // Only the two checked lines reach the order confirmation. There, prices drop their
        // trailing zeros and the count is 2.
        assertTrue(s, s.contains("五常稻花香大米 5kg\n¥59.9\n¥79\nx1\n西湖龙井 明前特级绿茶\n罐装250g \n¥158\n¥238\nx1"));
        assertFalse(s, s.contains("纯棉圆领短袖T恤"));
        assertEquals("共2件", text(confirm, R.id.goodsCountTv));
    }

    @Test
    public void emptyCartShowsTheEmptyPageAndUncheckedCartCannotCheckOut() {
        // Deleting member 1's checked lines leaves only the unchecked T-shirt, so checkout has
        // nothing to send.
        server.table("cart").removeIf(c -> c.get("member_id").getAsInt() == 1 && c.get("is_check").getAsInt() == 1);
        cart = show(CartFragment.newInstance());
        click(screen(), "结算");
        assertEquals("您尚未选择商品", toast());
        server.table("cart").clear();
        // The table is now empty, so a newly opened cart shows the empty page and hides the list
        // and the bottom bar.
        cart = open(CartFragment.newInstance());
        assertEquals(View.VISIBLE, screen().findViewById(R.id.nodata_frag).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.biglistview).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.operationRl).getVisibility());
    }
}
