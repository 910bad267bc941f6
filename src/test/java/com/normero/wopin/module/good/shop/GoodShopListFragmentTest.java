/*
 * Opens a shop goods list with a category argument and a store argument, then reads its recycler.
 * The first argument narrows by category and is empty for all categories; the second picks the
 * store. The paging test adds goods before opening, since the first page loads at start.
 */
package com.normero.wopin.module.good.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;

import org.junit.Test;

/** A shop's goods list (the goods a store coupon can be used on), filtered by store and category, in pages. */
public class GoodShopListFragmentTest extends ShopTestBase {

    private GoodShopListFragment page;

    private String shown() {
        return visibleTexts(page.getView().findViewById(R.id.mRecycler));
    }

    @Test
    public void showsTheStoresGoods() {
        page = open(GoodShopListFragment.newInstance("", "2"));
        assertEquals("可用商品", visibleTexts(page.getView().findViewById(R.id.actionbar_title)));
        String goods = shown();
        assertTrue(goods, goods.contains("纯棉圆领短袖T恤\n¥79") && goods.contains("竹纤维毛巾 三条装\n¥39.9"));
        // The recycler's children include one footer below the goods, so two goods give three
        // children.
        assertEquals(2, ((RecyclerView) page.getView().findViewById(R.id.mRecycler)).getChildCount() - 1);
        assertEquals(View.GONE, page.getView().findViewById(R.id.noDataLayout).getVisibility());
    }

    @Test
    public void filtersByCategory() {
        page = open(GoodShopListFragment.newInstance("2", "1"));
        String goods = shown();
        assertTrue(goods, goods.contains("西湖龙井 明前特级绿茶") && !goods.contains("大米"));
        page = open(GoodShopListFragment.newInstance("4", "1"));
        // A category with no goods in this store shows the empty layout with its message.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.noDataLayout).getVisibility());
        assertEquals("暂无商品", visibleTexts(page.getView().findViewById(R.id.noDataLayout)));
    }

    @Test
    public void pagesEnd() {
        // Eight copies of goods 1 bring store 1 to 13 goods, with names that show up once the last
        // page loads.
        for (int i = 0; i < 8; i++) {
            JsonObject g = server.find("goods", "goods_id", 1).deepCopy();
            g.addProperty("name", "加购大米" + i);
            server.insert("goods", "goods_id", g);
        }
        page = open(GoodShopListFragment.newInstance("", "1"));
        RecyclerView list = page.getView().findViewById(R.id.mRecycler);
        // Item counts include the footer: 10 goods on the first page, then 13 after a second page
        // of 3. The further swipe finds nothing more, and the footer shows its end text.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        swipeToEnd(list);
        swipeToEnd(list);
        assertEquals(13 + 1, list.getAdapter().getItemCount());
        String goods = shown();
        assertTrue(goods, goods.contains("加购大米7") && goods.endsWith("已经到底啦！！！"));
    }
}
