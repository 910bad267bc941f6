/*
 * Logs in as the first member before each test, then opens a comment's page either by id or by
 * tapping a comment under an article. It checks the replies, sending a reply, refusing a blank one
 * and liking a reply. Rows are found by their content text among the list's laid-out children.
 * They are looked up again after every change, so each check reads the list as it stands after
 * that change. The replies and notices tables are read to confirm what the server stored.
 */
package com.normero.wopin.module.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.study.details.StudyDetailsFragment;

import org.junit.Before;
import org.junit.Test;

/** A comment's page: the comment, its replies, replying to it and liking a reply. */
public class ReplyDetailsFragmentTest extends ShopTestBase {

    @Before
    public void member1() {
        loginAs("seed-ticket-1");
    }

    /** The row under list whose content text is text. */
    private static View row(View list, String text) {
        // Only attached children are searched, so a row that is not laid out is not found and the
        // test fails naming its text.
        RecyclerView r = (RecyclerView) list;
        for (int i = 0; i < r.getChildCount(); i++) {
            View content = r.getChildAt(i).findViewById(R.id.mContentTV);
            if (content != null && text.contentEquals(((TextView) content).getText())) return r.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static ReplyDetailsFragment shownReply(View v) {
        // Finds the reply page by the class-name tag it is added under, in the activity that hosts
        // v.
        return (ReplyDetailsFragment) ((FragmentActivity) v.getContext()).getSupportFragmentManager()
                .findFragmentByTag(ReplyDetailsFragment.class.getName());
    }

    @Test
    public void commentShowsItsReplies() {
        View page = open(ReplyDetailsFragment.newInstanceById("1")).getView();
        String texts = visibleTexts(page);
        assertTrue(texts, texts.startsWith("评论详情\n小明"));
        // The hot replies header counts two replies for comment 1.
        assertTrue(texts, texts.contains("孩子回来讲了一路，很值！\n热门回复（2)\n小明"));
        assertEquals("全部回复（2）", ((TextView) page.findViewById(R.id.mNewCommentTitleTV)).getText().toString());
        // getBeans holds the list's data, which must be exactly the two replies checked below.
        assertEquals(2, ((XRecyclerView) page.findViewById(R.id.mNewCommentRecycler)).getBeans().size());
        row(page.findViewById(R.id.mNewCommentRecycler), "同感，下次还去");
        row(page.findViewById(R.id.mNewCommentRecycler), "一起呀");
    }

    @Test
    public void replyShowsUnderItsCommentAndTellsTheCommenter() {
        View article = open(StudyDetailsFragment.newInstance("1")).getView();
        View comment = row(article.findViewById(R.id.mNewCommentRecycler), "请问需要提前预约吗？");
        comment.performClick();
        idle();
        ReplyDetailsFragment reply = shownReply(article);
        View page = reply.getView();
        assertTrue(visibleTexts(page).contains("小红"));
        ((EditText) page.findViewById(R.id.mReplySendET)).setText("需要，提前三天");
        click(page, "发送");

        JsonObject saved = server.find("replies", "reply_content", "需要，提前三天");
        // The reply is attached to comment 2, the one tapped. Its author, user 2, is recorded as
        // the reply's target and also receives the notice checked below.
        assertEquals(2, saved.get("reply_id").getAsInt());
        assertEquals("2", saved.get("reply_user_id").getAsString());
        assertEquals("评论成功", toast());
        // The input is cleared after a successful send.
        assertEquals("", ((EditText) page.findViewById(R.id.mReplySendET)).getText().toString());
        row(page.findViewById(R.id.mNewCommentRecycler), "需要，提前三天");
        assertTrue(server.findAll("notices", "user_id", 2).stream().anyMatch(n -> "需要，提前三天".equals(n.get("content").getAsString())));

        reply.pop();
        idle();
        // The article's comment row is fetched afresh after the pop so it reflects the new reply.
        comment = row(article.findViewById(R.id.mNewCommentRecycler), "请问需要提前预约吗？");
        assertEquals("查看 1 回复 >", ((TextView) comment.findViewById(R.id.mReplyBtn)).getText().toString());
    }

    @Test
    public void emptyReplyIsRefused() {
        View page = open(ReplyDetailsFragment.newInstanceById("1")).getView();
        ((EditText) page.findViewById(R.id.mReplySendET)).setText(" ");
        click(page, "发送");
        assertEquals("请输入评论内容", toast());
        // Comment 1 still has only its two replies.
        assertEquals(2, server.findAll("replies", "reply_id", 1).size());
    }

    @Test
    public void likeAndUnlikeAReplyCountsOnBothSides() {
        View page = open(ReplyDetailsFragment.newInstanceById("1")).getView();
        View list = page.findViewById(R.id.mNewCommentRecycler);
        TextView like = row(list, "同感，下次还去").findViewById(R.id.mIconPraizeBtn);
        assertEquals("0", like.getText().toString());
        like.performClick();
        idle();
        // The row is fetched again after the click so the check reads whatever view now shows that
        // reply.
        like = row(list, "同感，下次还去").findViewById(R.id.mIconPraizeBtn);
        assertEquals("1", like.getText().toString());
        assertTrue(like.isSelected());
        // Reply 101 carries that text, and its server-side count follows the tap.
        assertEquals(1, server.find("replies", "id", 101).get("praise_num").getAsInt());
        like.performClick();
        idle();
        assertEquals("0", ((TextView) row(list, "同感，下次还去").findViewById(R.id.mIconPraizeBtn)).getText().toString());
        // A second tap withdraws the like both on screen and on the server.
        assertEquals(0, server.find("replies", "id", 101).get("praise_num").getAsInt());
    }
}
