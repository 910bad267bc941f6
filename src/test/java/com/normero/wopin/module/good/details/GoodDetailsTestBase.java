/*
 * Holds the detail page under test in page, which show sets, and gives tests short steps on it.
 * Every step that clicks ends with idle, so the next assertion sees the finished result. Dialog
 * lookups go through the latest Robolectric dialog.
 */
package com.normero.wopin.module.good.details;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Opens the goods detail page on the tab screen and works its views. */
abstract class GoodDetailsTestBase extends ShopTestBase {

    GoodDetailsFragment page;

    GoodDetailsFragment show(int goodsId) {
        return page = open(GoodDetailsFragment.newInstance(goodsId));
    }

    String text(int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    void tap(int id) {
        page.getView().findViewById(id).performClick();
        idle();
    }

    /** Opens the specification dialog from the given bottom button. */
    View specDialog(int button) {
        tap(button);
        // The specification dialog is taken as the latest dialog shown. Its decor view lets tests
        // find buttons by id or by text.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    void confirm(View dialog) {
        dialog.findViewById(R.id.addToCartTv).performClick();
        idle();
    }

    Fragment top() {
        // The last fragment in the page's manager, which is the screen opened most recently from
        // it.
        List<Fragment> all = page.getFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    JsonObject cartRow(int productId) {
        // Only member 1's cart rows are searched; null means the product is not in that cart.
        for (JsonObject c : server.findAll("cart", "member_id", 1))
            if (c.get("product_id").getAsInt() == productId) return c;
        return null;
    }
}
