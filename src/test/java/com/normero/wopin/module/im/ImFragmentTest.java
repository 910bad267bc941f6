/*
 * Tests of the chat screen. Each test logs in as one IM user, drives the fragment, then logs in as
 * the peer and reads the peer's side of the conversation to check what arrived. The static helpers
 * act as whichever user logged in last, because each login switches the current IM user. Before
 * each test, observers are cleared and the event helper is set up again, so listeners from an
 * earlier test can't react to this one. The shop session is then logged in.
 */
package com.normero.wopin.module.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.normero.lib.thirdutils.photo_picker.PhotoPickerActivity;
import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.im.bean.TextMessage;
import com.normero.wopin.module.im.event.ConversationObservable;
import com.normero.wopin.module.im.event.ImEventHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The chat screen: text, emoji, image and voice reach the peer through the IM stand-in; history pages, drafts. */
public class ImFragmentTest extends ShopTestBase {

    @Before
    public void imReady() {
        // Clears observers left by earlier tests before init registers new ones.
        ImEventHelper.getInstance().deleteObservers();
        ConversationObservable.getInstance().deleteObservers();
        ImEventHelper.getInstance().init(new TIMUserConfig());
        // Shop login uses a seeded ticket; IM login is separate and is done in each test.
        loginAs("seed-ticket-1");
    }

    /** Logs the IM user in, as TabFragment does after the shop login. */
    public static void imLogin(String id) {
        TIMManager.getInstance().login(id, "sig-" + id, new TIMCallBack() {
            public void onError(int code, String desc) {
                // A refused login surfaces as an AssertionError carrying the SDK's description.
                throw new AssertionError(desc);
            }

            public void onSuccess() {
            }
        });
    }

    public static TIMConversation conversation(String peer) {
        // C2C is a one-to-one conversation, keyed by the peer's id.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
    }

    /** Sends texts from the logged-in IM user to peer. */
    public static void send(String peer, String... texts) {
        // Each text goes out as its own message, in argument order, so history order follows the
        // array.
        for (String t : texts) conversation(peer).sendMessage(new TextMessage(t).getMessage(), new TIMValueCallBack<TIMMessage>() {
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            public void onSuccess(TIMMessage m) {
            }
        });
    }

    static TIMMessage last(String peer) {
        // get(0) throws on an empty conversation, so call this only after something was sent.
        return new TIMConversationExt(conversation(peer)).getLastMsgs(1).get(0);
    }

    private static View chat(String peer) {
        return open(ImFragment.newInstance(peer, "小红")).getView();
    }

    @Test
    public void textAndEmojiArriveInThePeersConversation() {
        imLogin("wopin_1");
        View v = chat("wopin_2");
        EditText input = v.findViewById(R.id.chat_input_text);
        input.setText("你好");
        v.findViewById(R.id.chat_emoji_btn).performClick();
        GridView emoji = v.findViewById(R.id.mEmojiLayout);
        // Taps the first emoji cell. The assertions below expect that emoji to be appended after
        // the typed text.
        emoji.performItemClick(null, 0, 0);
        click(v, "发送");
        // A send clears the input.
        assertEquals("", input.getText().toString());
        assertTrue(visibleTexts(v).contains("你好\uD83D\uDE00"));
        // Switches to the peer: the received copy must not be its own, and it counts as unread.
        imLogin("wopin_2");
        TIMMessage got = last("wopin_1");
        assertFalse(got.isSelf());
        assertEquals("你好\uD83D\uDE00", ((TIMTextElem) got.getElement(0)).getText());
        assertTrue(new TIMConversationExt(conversation("wopin_1")).getUnreadMessageNum() > 0);
    }

    @Test
    public void pickedImageIsSent() throws Exception {
        imLogin("wopin_1");
        View v = chat("wopin_2");
        // The plus button opens the extras panel, whose image entry starts the photo picker.
        click(v, "＋");
        click(v, "图片");
        Activity tab = (Activity) v.getContext();
        Intent pick = shadowOf(tab).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        File photo = new File(app.getCacheDir(), "chat-photo.png");
        // Writes a real 8x8 PNG so the picker's result points at an existing file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the activity the picker started with the photo's file URI, as if a gallery
        // returned it.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The sent element keeps the local absolute path.
        assertEquals(photo.getAbsolutePath(), ((TIMImageElem) last("wopin_2").getElement(0)).getPath());
        imLogin("wopin_2");
        // Deleting the file before the peer opens the chat makes the image message fall back to
        // loading the server thumbnail, because the path no longer exists.
        photo.delete();
        ListView list = chat("wopin_1").findViewById(R.id.listView);
        // The newest message is the list's last child, and a received message is drawn in the left
        // bubble.
        ViewGroup bubble = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.leftMessage);
        ImageView shown = (ImageView) bubble.getChildAt(0);
        // Image loading is asynchronous, so this polls until a bitmap drawable is set.
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void heldVoiceIsSentWithItsLength() {
        imLogin("wopin_1");
        View v = chat("wopin_2");
        click(v, "语音");
        View talk = v.findViewById(R.id.chat_voice_panel);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Advancing the main looper three seconds between press and release gives a three-second
        // recording.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        // The bubble shows the length with the ″ suffix.
        assertTrue(visibleTexts(v).contains("3″"));
        imLogin("wopin_2");
        assertEquals(3, ((TIMSoundElem) last("wopin_1").getElement(0)).getDuration());
    }

    @Test
    public void tooShortVoiceIsRefused() {
        imLogin("wopin_1");
        // Uses a peer id that no other test sends to, so its conversation starts empty.
        View v = chat("wopin_voice_peer");
        click(v, "语音");
        View talk = v.findViewById(R.id.chat_voice_panel);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Release comes right after press with no time passing, so the recording is too short and
        // nothing is sent.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        assertEquals("说话时间太短", toast());
        assertTrue(new TIMConversationExt(conversation("wopin_voice_peer")).getLastMsgs(1).isEmpty());
    }

    @Test
    public void historyPagesOlderMessagesAtTheTop() {
        imLogin("wopin_history");
        // Sends 25 messages, m1 to m25. The first screen holds 20, which leaves 5 older ones to
        // page in.
        String[] texts = new String[25];
        for (int i = 0; i < 25; i++) texts[i] = "m" + (i + 1);
        send("wopin_1", texts);
        imLogin("wopin_1");
        View v = chat("wopin_history");
        ListView list = v.findViewById(R.id.listView);
        // The first load shows only the 20 newest.
        assertEquals(20, list.getAdapter().getCount());
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // Reports position 0 as first visible and then the idle state; reaching the top this way
        // loads the older page.
        scroll.onScroll(list, 0, 5, 20);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
        assertEquals(25, list.getAdapter().getCount());
        // After paging, the oldest message, m1, is item 0.
        assertEquals("m1", ((com.normero.wopin.module.im.bean.Message) list.getAdapter().getItem(0)).getSummary());
    }

    @Test
    public void draftIsPutBackIntoTheInput() {
        imLogin("wopin_1");
        TIMMessageDraft draft = new TIMMessageDraft();
        TIMTextElem text = new TIMTextElem();
        text.setText("还没写完");
        draft.addElem(text);
        // The draft is stored on the conversation before the chat opens; opening must restore it
        // into the input.
        new TIMConversationExt(conversation("wopin_draft_peer")).setDraft(draft);
        View v = chat("wopin_draft_peer");
        assertEquals("还没写完", ((EditText) v.findViewById(R.id.chat_input_text)).getText().toString());
    }
}
