/*
 * Opens article 1 as a logged-in user before every test and checks what the details page shows
 * against the test server's data: text, goods, hot and all comments, and the look, collect and
 * comment counts. Actions go through the page's views (collect, like, share, write a comment with
 * a picked photo). Each is then checked both on screen and in the server's rows, so a test proves
 * the request reached the server and the page followed. comment() finds a row and scrolls the
 * nested scroll view to it before a test reads or taps it.
 */
package com.normero.wopin.module.study.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerActivity;
import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.bean.ReplyBean;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.login.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** An article: its text, goods and comments; collecting, sharing, liking comments and commenting with images. */
public class StudyDetailsFragmentTest extends ShopTestBase {
    /**
     * The fragment opened in openArticle1; page is its root view.
     */
    private StudyDetailsFragment details;
    private View page;

    @Before
    public void openArticle1() {
        // Every test starts logged in; loggedOutCommentAsksToLogIn logs out again after the
        // article is open.
        loginAs("seed-ticket-1");
        details = open(StudyDetailsFragment.newInstance("1"));
        page = details.getView();
    }

    /** The comment row (in the list with the given id) whose text is text, scrolled to the top of the article. */
    private View comment(int listId, String text) {
        RecyclerView r = page.findViewById(listId);
        // Only rows the RecyclerView has laid out as children are searched, so a comment that has
        // no bound view is reported missing.
        for (int i = 0; i < r.getChildCount(); i++) {
            View row = r.getChildAt(i), content = row.findViewById(R.id.mContentTV);
            // contentEquals compares any CharSequence, so styled text still matches by its
            // characters; rows without mContentTV are skipped.
            if (content == null || !text.contentEquals(((TextView) content).getText())) continue;
            int y = 0;
            // Adds each view's top from the row up to the scroll view, giving the row's offset in
            // the scroll content. For example, a row 40 below the top of its list, in a list 600
            // below the top of the scrolled content, gives y = 640. The row must sit inside
            // mNestedScrollView, or the walk runs past it.
            for (View v = row; v.getId() != R.id.mNestedScrollView; v = (View) v.getParent()) y += v.getTop();
            page.findViewById(R.id.mNestedScrollView).scrollTo(0, y);
            // Lets the scroll settle before the row is read or tapped.
            idle();
            return row;
        }
        throw new AssertionError("no comment " + text);
    }

    private String title(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private JsonObject article() {
        return server.find("articles", "id", 1);
    }

    @Test
    public void showsTheArticleItsGoodsAndItsComments() {
        String texts = visibleTexts(page);
        assertTrue(texts, texts.contains("故宫一日研学路线\n研学旅行"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mGoodListLayout).getVisibility());
        // The goods section shows with the article's 2 goods.
        assertEquals(2, ((com.normero.mvp.lib.base.listview.XRecyclerView) page.findViewById(R.id.mGoodRecycler)).getBeans().size());
        assertEquals("热门评论（2)", title(R.id.mHotCommentTitleTV));
        assertEquals("全部评论(3)", title(R.id.mNewCommentTitleTV));
        java.util.List<ReplyBean> all = ((com.normero.mvp.lib.base.listview.XRecyclerView) page.findViewById(R.id.mNewCommentRecycler)).getBeans();
        // The beans keep the list's order; the second one is the question used by the like test
        // below.
        assertEquals("请问需要提前预约吗？", all.get(1).reply_content);
        View first = comment(R.id.mNewCommentRecycler, "孩子回来讲了一路，很值！");
        assertTrue(visibleTexts(first).startsWith("小明"));
        // The row shows the count of its replies, here 2.
        assertTrue(visibleTexts(first).contains("查看 2 回复 >"));
        // A comment with images shows its images layout.
        assertEquals(View.VISIBLE, comment(R.id.mNewCommentRecycler, "路线图很清楚").findViewById(R.id.mImagesLayout).getVisibility());
        // The count is read after openArticle1 opened the article.
        assertEquals(108, article().get("look_num").getAsInt());
    }

    @Test
    public void collectAndUncollectTheArticle() {
        View love = page.findViewById(R.id.mIconLoveBtn);
        assertFalse(love.isSelected());
        // Each click toggles three things together: the button's selected state, the article's
        // like_num (1 to 2 and back) and one favourites row for article 1.
        love.performClick();
        idle();
        assertTrue(love.isSelected());
        assertEquals("收藏成功", toast());
        assertEquals(2, article().get("like_num").getAsInt());
        assertEquals(1, server.findAll("favourites", "article_id", 1).size());
        love.performClick();
        idle();
        assertFalse(love.isSelected());
        assertEquals(1, article().get("like_num").getAsInt());
        assertEquals(0, server.findAll("favourites", "article_id", 1).size());
    }

    @Test
    public void likeAndUnlikeACommentCountsOnBothSides() {
        TextView like = comment(R.id.mNewCommentRecycler, "请问需要提前预约吗？").findViewById(R.id.mIconPraizeBtn);
        assertEquals("0", like.getText().toString());
        like.performClick();
        idle();
        // The row is looked up again after each click, so the check reads the row as it is now
        // bound, not the view held from before.
        like = comment(R.id.mNewCommentRecycler, "请问需要提前预约吗？").findViewById(R.id.mIconPraizeBtn);
        assertEquals("1", like.getText().toString());
        assertTrue(like.isSelected());
        // The server side moved too: comment id 2, the one tapped, now has one praise.
        assertEquals(1, server.find("article_comments", "id", 2).get("praise_num").getAsInt());
        like.performClick();
        idle();
        like = comment(R.id.mNewCommentRecycler, "请问需要提前预约吗？").findViewById(R.id.mIconPraizeBtn);
        assertEquals("0", like.getText().toString());
        assertEquals(0, server.find("article_comments", "id", 2).get("praise_num").getAsInt());
    }

    @Test
    public void shareOpensTheShareSheetForTheArticle() {
        page.findViewById(R.id.mIconShareBtn).performClick();
        idle();
        // ShareDialog is started as an activity; Robolectric only records the intent, so the test
        // reads its extras.
        Intent share = shadowOf((Activity) page.getContext()).getNextStartedActivity();
        assertEquals(ShareDialog.class.getName(), share.getComponent().getClassName());
        assertEquals("故宫一日研学路线", share.getStringExtra("shareTitle"));
        assertEquals("http://web.shop.example/wx/detail.html?id=1", share.getStringExtra("shareUrl"));
        assertEquals("https://img.example.com/study/1.jpg", share.getStringExtra("sharePath"));
    }

    @Test
    public void commentWithAnImageShowsOnTheArticle() throws Exception {
        click(page, "写评论");
        FragmentActivity activity = (FragmentActivity) page.getContext();
        // The form opens as StudyDetailsCommentFragment, found by its class-name tag.
        StudyDetailsCommentFragment edit = (StudyDetailsCommentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(StudyDetailsCommentFragment.class.getName());
        View form = edit.getView();
        ((EditText) form.findViewById(R.id.mEditEmojiconET)).setText("很有收获");
        ViewGroup images = form.findViewById(R.id.mAddImagesLayout);
        // The add-image button is the last cell of the last row of the images layout.
        ViewGroup row = (ViewGroup) images.getChildAt(images.getChildCount() - 1);
        row.getChildAt(row.getChildCount() - 1).performClick();
        idle();
        // Robolectric does not start activities on its own, so the picker is built from the intent
        // the form started.
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Four bytes are enough: only the file name is checked afterwards.
        File photo = new File(app.getCacheDir(), "comment-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // Answers the request the picker itself started with RESULT_OK and the photo's Uri, as the
        // system would when a file is chosen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        idle();
        click(form, "发送");

        // The saved comment carries the photo: its first image URL ends with the file name.
        JsonObject saved = server.find("article_comments", "reply_content", "很有收获");
        assertTrue(saved.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString().endsWith("comment-photo.jpg"));
        // comment_num goes from 3 to 4, and the page's title follows with (4).
        assertEquals(4, article().get("comment_num").getAsInt());
        assertTrue(details.isVisible());
        assertEquals("全部评论(4)", title(R.id.mNewCommentTitleTV));
        assertEquals(View.VISIBLE, comment(R.id.mNewCommentRecycler, "很有收获").findViewById(R.id.mImagesLayout).getVisibility());
    }

    @Test
    public void missingArticleShowsTheServerMessage() {
        // Article 999 does not exist on the server, whose error message the page shows as a toast.
        open(StudyDetailsFragment.newInstance("999"));
        assertEquals("文章不存在", toast());
    }

    @Test
    public void loggedOutCommentAsksToLogIn() {
        // Clearing the stored user logs out; the page is already open, so only the comment tap
        // meets the login check.
        TicketBean.updateUserBean(app, null);
        click(page, "写评论");
        assertEquals("请登录后操作", toast());
        // The login form is shown instead of the comment form.
        assertTrue(((FragmentActivity) page.getContext()).getSupportFragmentManager()
                .findFragmentByTag(LoginFragment.class.getName()).isVisible());
    }

    @Test
    public void emptyCommentIsRefused() {
        click(page, "写评论");
        StudyDetailsCommentFragment edit = (StudyDetailsCommentFragment) ((FragmentActivity) page.getContext()).getSupportFragmentManager()
                .findFragmentByTag(StudyDetailsCommentFragment.class.getName());
        ((EditText) edit.getView().findViewById(R.id.mEditEmojiconET)).setText("   ");
        click(edit.getView(), "发送");
        assertEquals("请输入评论内容", toast());
        // The form stays open and the server still holds the article's 3 comments.
        assertTrue(edit.isVisible());
        assertEquals(3, server.findAll("article_comments", "data_id", 1).size());
    }
}
