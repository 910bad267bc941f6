/*
 * Checks the materials screen as member 1. The pager holds one page per type, and each page's
 * recycler lists posts newest first. A video post hides its image grid and, when its player is
 * clicked, opens the player screen with that post's video URL. The tall-screen qualifier gives the
 * recyclers room to lay out the rows that are read by index.
 */
package com.normero.wopin.module.mine.material;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.login.AccountTestBase;
import com.normero.wopin.module.view.JCVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** Materials: a tab per shown type, each listing its posts newest first; a video post opens the player. */
@Config(qualifiers = "h2000dp")
public class MaterialTest extends AccountTestBase {

    /**
     * Reads the content text of a laid-out row, so the row index must be within the rows currently
     * on screen.
     */
    private static String content(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.mContentTV)).getText().toString();
    }

    @Test
    public void listsMaterialsPerTypeAndPlaysAVideo() {
        signedIn();
        MaterialFragment f = host(MaterialFragment.newInstance());
        ViewPager pager = f.getView().findViewById(R.id.mViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("活动素材", pager.getAdapter().getPageTitle(1));
        List<Fragment> pages = f.getChildFragmentManager().getFragments();
        ViewGroup goods = pages.get(0).getView().findViewById(R.id.mRecycler);
        assertEquals("蜗品好物推荐第11期", content(goods, 0));
        ViewGroup events = pages.get(1).getView().findViewById(R.id.mRecycler);
        // The events page holds three beans, and its first row is its newest post.
        assertEquals(3, ((TRecyclerView) events).getBeans().size());
        assertEquals("蜗品好物推荐第14期", content(events, 0));

        // Row 1 of the goods page is the video post, just below the newest.
        View video = goods.getChildAt(1);
        assertEquals("蜗品好物推荐第10期", content(goods, 1));
        assertEquals(View.GONE, video.findViewById(R.id.mImagesLayout).getVisibility());
        video.findViewById(R.id.mVideoplayer).performClick();
        // The click only queues the player screen; idle lets it open before the top fragment is
        // read.
        idle();
        MaterialVideoFragment player = (MaterialVideoFragment) top();
        JCVideoPlayerStandard view = player.getView().findViewById(R.id.mVideoplayer);
        assertEquals("http://video.example/elite/10.mp4", view.url);
    }
}
