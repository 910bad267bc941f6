/*
 * Tests the notification screens as member 1. The centre lists each kind with its newest notice
 * and opens that kind's list, where unread rows carry a dot. Opening a notice marks it read and
 * lowers the launcher badge count the tab screen broadcasts. Mark all read touches only that kind,
 * and clearing the comment kind deletes only this member's comment notices.
 */
package com.normero.wopin.module.notifycation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.reply.ReplyDetailsFragment;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** The notification centre, the list of each kind and a notice's details, with their unread marks. */
public class NotificationFragmentTest extends ShopTestBase {

    /**
     * Runs before each test, so every screen opens already logged in with member 1's ticket.
     */
    @Before
    public void member1() {
        loginAs("seed-ticket-1");
    }

    /**
     * The views are hosted in a FragmentActivity, so their context is cast to reach its support
     * fragment manager.
     */
    private static FragmentActivity activity(View v) {
        return (FragmentActivity) v.getContext();
    }

    /** Whether the unread dot of the row holding text shows. */
    private static boolean unreadDot(View list, String text) {
        // Only rows currently laid out as children are searched. The first row whose visible text
        // contains the string decides the result, and a missing row fails with the list's texts.
        RecyclerView r = list.findViewById(R.id.mRecycler);
        for (int i = 0; i < r.getChildCount(); i++) {
            View row = r.getChildAt(i);
            if (visibleTexts(row).contains(text)) return row.findViewById(R.id.mStatusIv).getVisibility() == View.VISIBLE;
        }
        throw new AssertionError("no row " + text + " in:\n" + visibleTexts(list));
    }

    /** The count of the last launcher badge the tab screen posted. */
    private int lastBadge() {
        // Walks the broadcasts from the newest back and returns the badge_count extra of the
        // latest badge update. A result of -1 means no update was sent or the extra was absent.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--)
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) return sent.get(i).getIntExtra("badge_count", -1);
        return -1;
    }

    private boolean read(int noticeId) {
        // Reads is_read straight from the server row, so the check does not depend on what the
        // screen shows.
        return server.find("notices", "id", noticeId).get("is_read").getAsInt() == 1;
    }

    @Test
    public void centreShowsEachKindWithItsLatestNoticeAndOpensItsList() {
        View centre = open(NotificationFragment.newInstance()).getView();
        String texts = visibleTexts(centre);
        assertTrue(texts, texts.contains("系统消息\n五一研学营开始报名"));
        assertTrue(texts, texts.contains("推荐消息\n研学背包限时特惠"));
        assertTrue(texts, texts.contains("评论中心\n同感，下次还去"));
        assertTrue(unreadDot(centre, "推荐消息"));
        clickRow(centre, "推荐消息");
        // Opening the recommendation kind must mark its latest notice, id 3, read on the server.
        assertTrue(read(3));
        // Fragments are found by tag, which is their class name.
        NotificationListFragment list = (NotificationListFragment) activity(centre).getSupportFragmentManager()
                .findFragmentByTag(NotificationListFragment.class.getName());
        assertTrue(visibleTexts(list.getView()).contains("推荐消息\n全部已读\n好物推荐\n研学背包限时特惠"));
    }

    @Test
    public void readingANoticeShowsItAndLowersTheUnreadCount() {
        View list = open(NotificationListFragment.newInstance(0)).getView();
        // Three notices are unread before reading. Once one is read and the centre reopened, the
        // badge must drop to 2.
        assertEquals(3, lastBadge());
        assertTrue(unreadDot(list, "五一研学营开始报名"));
        assertTrue(!unreadDot(list, "春季研学营圆满结束"));
        clickRow(list, "五一研学营开始报名");
        NoticeDetailsFragment details = (NoticeDetailsFragment) activity(list).getSupportFragmentManager()
                .findFragmentByTag(NoticeDetailsFragment.class.getName());
        assertTrue(visibleTexts(details.getView()).startsWith("星禾公告\n平台公告\n2019-04-06\n五一研学营开始报名"));
        assertTrue(read(1));
        // Opening the centre again posts a new badge count, which now counts one fewer unread.
        open(NotificationFragment.newInstance());
        assertEquals(2, lastBadge());
    }

    @Test
    public void markAllReadClearsTheDotsOfThatKindOnly() {
        View list = open(NotificationListFragment.newInstance(0)).getView();
        click(list, "全部已读");
        // Notices 1 and 2 belong to kind 0 and become read, while 3 to 5 belong to other kinds and
        // must stay unread.
        assertTrue(read(1) && read(2));
        assertTrue(!unreadDot(list, "五一研学营开始报名"));
        assertTrue(!read(3) && !read(4) && !read(5));
    }

    @Test
    public void commentCentreOpensTheCommentAndEmptiesOnClear() {
        View list = open(NotificationListFragment.newInstance(2)).getView();
        assertTrue(visibleTexts(list).contains("小红\n同感，下次还去"));
        clickRow(list, "同感，下次还去");
        ReplyDetailsFragment reply = (ReplyDetailsFragment) activity(list).getSupportFragmentManager()
                .findFragmentByTag(ReplyDetailsFragment.class.getName());
        assertNotNull(reply);
        assertTrue(visibleTexts(reply.getView()).contains("孩子回来讲了一路，很值！"));
        // Popping the reply details and idling returns to the list, so its 清空 button can be
        // clicked.
        reply.pop();
        idle();
        click(list, "清空");
        // Clearing must delete every comment notice, file_type 2, of user 1, while user 2's single
        // comment notice survives.
        assertTrue(server.findAll("notices", "user_id", 1).stream().noneMatch(n -> "2".equals(n.get("file_type").getAsString())));
        assertEquals(View.VISIBLE, list.findViewById(R.id.mNoDataLayout).getVisibility());
        assertEquals(1, server.findAll("notices", "user_id", 2).stream().filter(n -> "2".equals(n.get("file_type").getAsString())).count());
    }
}
