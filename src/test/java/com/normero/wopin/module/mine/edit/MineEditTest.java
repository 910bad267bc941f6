/*
 * Walks the profile editor end to end. The nickname goes through its own text screen and comes
 * back into the form, and gender and birthday go through pickers. The avatar comes from the camera
 * button of a dialog answered with a bitmap. Saving must write all four to the member's server
 * row, store the uploaded image's URL as face, update the cached UserInfo and close the editor.
 */
package com.normero.wopin.module.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.login.AccountTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Editing the profile: nickname, gender, birthday and a new avatar are saved to the server and shown. */
public class MineEditTest extends AccountTestBase {

    @Test
    public void savesNicknameGenderBirthdayAndAvatar() {
        signedIn();
        MineEditFragment f = host(MineEditFragment.newInstance());
        tap(f, R.id.name_et);
        MineEditTextFragment name = (MineEditTextFragment) top();
        type(name, R.id.mTextSaveET, "阿明");
        tap(name, R.id.actionbar_sure);
        assertEquals("阿明", text(f, R.id.name_et));

        tap(f, R.id.mSexTV);
        // The first gender option is chosen, which the server row must record as sex 0.
        pick(0);
        tap(f, R.id.birthday_rl);
        pick("1995", "06", "15");
        assertEquals("1995-06-15", text(f, R.id.birthday_tv));

        tap(f, R.id.mAvatarLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.mCamerBtn).performClick();
        // The camera answer carries a bitmap in the data extra; a 40 by 40 image is enough to make
        // the stored upload non-empty.
        answerPhotoPicker(new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        tap(f, R.id.actionbar_sure);

        JsonObject m = server.memberByMobile("13800000001");
        assertEquals("阿明", m.get("nick_name").getAsString());
        assertEquals(0, m.get("sex").getAsInt());
        // The birthday is stored in seconds, so it is multiplied by 1000 for Date and formatted in
        // the default time zone to compare with the picked day.
        assertEquals("1995-06-15", new SimpleDateFormat("yyyy-MM-dd").format(new Date(m.get("birthday").getAsLong() * 1000)));
        JsonObject upload = server.table("uploads").get(0);
        assertTrue(upload.get("size").getAsLong() > 0);
        // The member's face must equal the URL of the first upload row, tying the avatar to the
        // file just sent.
        assertEquals(upload.get("url").getAsString(), m.get("face").getAsString());
        assertEquals("阿明", UserInfo.getInstance(app).nickName);
        assertEquals(m.get("face").getAsString(), UserInfo.getInstance(app).face);
        assertFalse(f.isAdded());
    }
}
