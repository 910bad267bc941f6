/*
 * Drives the about screen and its feedback form as a signed-in member. The member reads the
 * version, opens feedback, picks a type and types text. Two images are attached through the
 * photo-picker answer, then the form is submitted. The test checks the toast, the row the server
 * stored and that the form closed, while a second test submits nothing and expects a refusal with
 * no new row.
 */
package com.normero.wopin.module.mine.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.normero.lib.thirdutils.utils.DynImageLayout;
import com.normero.wopin.R;
import com.normero.wopin.module.login.AccountTestBase;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** About: the version shown, and feedback of a type with text and picked images sent to the server. */
public class AboutTest extends AccountTestBase {

    /**
     * Writes a three-byte file into the app cache and returns its file URI, so the picker result
     * points at files that exist. Calling it again with the same name overwrites the earlier file.
     */
    private Uri image(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return Uri.fromFile(file);
    }

    @Test
    public void sendsFeedbackWithImages() throws Exception {
        signedIn();
        AboutFragment about = host(AboutFragment.newInstance());
        assertEquals("1.0", text(about, R.id.mVersionTV));
        tap(about, R.id.mFeedbackBtn);
        FeedbackFragment f = (FeedbackFragment) top();
        tap(f, R.id.mRadio02);
        type(f, R.id.mContentTV, "希望支持夜间模式");
        // The counter shows characters typed over the 140 limit: the eight characters of the typed
        // text give 8/140.
        assertEquals("8/140", text(f, R.id.mContentNumTV));
        tap(f, R.id.mAddImagesLayout);
        // The first image goes into the ClipData's initial item and the second is added after it,
        // so the picker answer carries two URIs and the layout must then hold two.
        ClipData picked = ClipData.newRawUri("", image("a.jpg"));
        picked.addItem(new ClipData.Item(image("b.jpg")));
        Intent result = new Intent();
        result.setClipData(picked);
        answerPhotoPicker(result);
        DynImageLayout images = f.getView().findViewById(R.id.mAddImagesLayout);
        assertEquals(2, images.getSelectedImages().size());
        tap(f, R.id.mCommitBtn);
        assertEquals("反馈成功", toast());
        // The newest row is taken to be the last one in the table, so this read relies on inserts
        // being appended at the end.
        JsonObject sent = server.table("feedback").get(server.table("feedback").size() - 1);
        assertEquals("feature", sent.get("type").getAsString());
        assertEquals("希望支持夜间模式", sent.get("content").getAsString());
        assertEquals(1, sent.get("member_id").getAsInt());
        assertFalse(f.isAdded());
    }

    @Test
    public void refusesEmptyFeedback() {
        signedIn();
        FeedbackFragment f = host(FeedbackFragment.newInstance());
        tap(f, R.id.mCommitBtn);
        assertEquals("反馈失败，请重试！", toast());
        // The table is expected to hold exactly one row here, so the refused submit must not have
        // appended another.
        assertEquals(1, server.table("feedback").size());
    }
}
