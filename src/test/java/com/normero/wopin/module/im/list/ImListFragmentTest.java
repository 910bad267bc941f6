/*
 * Tests the customer service list against IM conversations prepared with ImFragmentTest's helpers.
 * The main test sends two messages from a peer that has a nickname, then opens the list as the
 * receiver. It checks the row's unread count and last message, that tapping the row opens the
 * chat, and that a new list hides the count once the chat was shown. row() finds a row by its
 * shown name among the RecyclerView's laid-out children.
 */
package com.normero.wopin.module.im.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.im.ImFragment;
import com.normero.wopin.module.im.ImFragmentTest;
import com.normero.wopin.module.im.event.ConversationObservable;
import com.normero.wopin.module.im.event.ImEventHelper;
import com.normero.wopin.module.tab.TabPresenter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import org.junit.Before;
import org.junit.Test;

/** The customer service list: the server's contacts with the unread count of each conversation. */
public class ImListFragmentTest extends ShopTestBase {

    @Before
    public void imReady() {
        // This is the same reset as in the chat tests, because the event singletons keep their
        // observers across tests.
        ImEventHelper.getInstance().deleteObservers();
        ConversationObservable.getInstance().deleteObservers();
        ImEventHelper.getInstance().init(new TIMUserConfig());
        loginAs("seed-ticket-1");
    }

    /** The row of the contact named name. */
    private static View row(View list, String name) {
        // Only the rows currently laid out in the RecyclerView are searched. The error message
        // lists the visible texts so a failure shows what was there.
        RecyclerView r = list.findViewById(R.id.mRecycler);
        for (int i = 0; i < r.getChildCount(); i++) {
            View row = r.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.mNameTV)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name + " in:\n" + visibleTexts(list));
    }

    @Test
    public void listShowsUnreadCountsUntilTheChatIsRead() {
        ImFragmentTest.imLogin("wopin_1");
        // As wopin_1, the conversation with wopin_2 is marked read first, so the count shown later
        // comes only from the two messages sent below.
        new TIMConversationExt(ImFragmentTest.conversation("wopin_2")).setReadMessage(null, null);
        ImFragmentTest.imLogin("wopin_2");
        // The nickname set while logged in as wopin_2 is the name the list row shows. Errors from
        // the profile call are ignored.
        TIMFriendshipManager.getInstance().modifyProfile(new TIMFriendshipManager.ModifyUserProfileParam().setNickname("小红"), new TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
            }
        });
        ImFragmentTest.send("wopin_1", "在吗", "订单什么时候发货");
        ImFragmentTest.imLogin("wopin_1");

        // The list is opened as wopin_1, who received both messages.
        View list = open(ImListFragment.newInstance(true)).getView();
        assertTrue(visibleTexts(list).contains("选择客服"));
        View row = row(list, "小红");
        // Both messages are counted as unread, and the last message column shows the later one.
        assertEquals("2", ((TextView) row.findViewById(R.id.mUnreadMsgTV)).getText().toString());
        assertEquals("订单什么时候发货", ((TextView) row.findViewById(R.id.mLastMsgTV)).getText().toString());
        row.performClick();
        idle();
        // The chat opened from the row is looked up on the hosting activity by its class name tag.
        // Its list shows the same message.
        ImFragment chat = (ImFragment) ((android.support.v4.app.FragmentActivity) list.getContext()).getSupportFragmentManager()
                .findFragmentByTag(ImFragment.class.getName());
        assertTrue(visibleTexts(chat.getView()).contains("订单什么时候发货"));

        // A new list instance, built after the chat was shown, must hide the unread count.
        View again = open(ImListFragment.newInstance(true)).getView();
        assertEquals(View.GONE, row(again, "小红").findViewById(R.id.mUnreadMsgTV).getVisibility());
    }

    @Test
    public void noConversationsShowsTheEmptyList() {
        ImFragmentTest.imLogin("wopin_1");
        // Clearing TabPresenter's shared conversationMap leaves nothing to list. The screen must
        // then show the no-data layout and hide the progress layout.
        TabPresenter.conversationMap.clear();
        View list = open(ImListFragment.newInstance(false)).getView();
        assertEquals(View.VISIBLE, list.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.mProgressLayout).getVisibility());
    }
}
