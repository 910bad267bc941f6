/*
 * Checks the footprint list as member 1. After one more footprint is inserted, the list must hold
 * two goods in newest-first order with the empty view hidden. With the table cleared, the empty
 * view must show instead.
 */
package com.normero.wopin.module.mine.footprint;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.login.AccountTestBase;

import org.junit.Test;

/** Footprints: the goods the member viewed, last viewed first; none shows the empty view. */
public class FootprintTest extends AccountTestBase {

    @Test
    public void listsViewedGoodsNewestFirst() {
        JsonObject seen = new JsonObject();
        seen.addProperty("member_id", 1);
        seen.addProperty("goods_id", 3);
        // The order checked below depends on this create_time, in seconds, relative to the
        // member's other footprint, since the list shows the newest first.
        seen.addProperty("create_time", 1714700000);
        server.insert("footprints", "id", seen);
        signedIn();
        FootprintFragment f = host(FootprintFragment.newInstance());
        TRecyclerView list = f.getView().findViewById(R.id.mRecycler);
        // Two beans are expected: the inserted footprint plus the one the member already has.
        assertEquals(2, list.getBeans().size());
        assertEquals("新疆阿克苏冰糖心苹果", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("五常稻花香大米 5kg", ((TextView) list.getChildAt(1).findViewById(R.id.name_tv)).getText().toString());
        assertEquals(View.GONE, f.getView().findViewById(R.id.noDataLayout).getVisibility());
    }

    @Test
    public void showsTheEmptyViewWithoutFootprints() {
        // Clearing empties the table for every member before the screen loads.
        server.table("footprints").clear();
        signedIn();
        FootprintFragment f = host(FootprintFragment.newInstance());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.noDataLayout).getVisibility());
    }
}
