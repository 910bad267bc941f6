/*
 * Checks that member 1's favourites show in the collect screen's two child pages. One article
 * favourite is inserted before signing in. The first page's list must then hold exactly that row
 * and show its title, while the second page shows a goods name in its first row.
 */
package com.normero.wopin.module.mine.collect;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.login.AccountTestBase;

import org.junit.Test;

import java.util.List;

/** Favourites: the collected articles on the first tab, the collected goods on the second. */
public class CollectTest extends AccountTestBase {

    /**
     * Reads the text of the view with that id in the first laid-out row of a page's recycler, so
     * the page must already have at least one row.
     */
    private static String firstText(Fragment page, int id) {
        ViewGroup list = page.getView().findViewById(R.id.mRecycler);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void listsCollectedArticlesAndGoods() {
        JsonObject fav = new JsonObject();
        fav.addProperty("member_id", 1);
        fav.addProperty("type", "article");
        fav.addProperty("article_id", 3);
        // Inserted before signing in and hosting, so the lists load with the favourite already
        // present.
        server.insert("favourites", "favorite_id", fav);
        signedIn();
        CollectFragment f = host(CollectFragment.newInstance());
        List<Fragment> pages = f.getChildFragmentManager().getFragments();
        // Exactly one article bean means the inserted favourite is the only article favourite the
        // member has.
        assertEquals(1, ((TRecyclerView) pages.get(0).getView().findViewById(R.id.mRecycler)).getBeans().size());
        assertEquals("跟着课本游苏州园林", firstText(pages.get(0), R.id.mTitleTV));
        assertEquals("西湖龙井 明前特级绿茶", firstText(pages.get(1), R.id.name_tv));
    }
}
