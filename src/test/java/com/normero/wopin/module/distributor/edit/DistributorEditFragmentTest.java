/*
 * Edits the logged-in member's distributor record: personal details and bank card. The fake
 * server's distributors table shows what was saved or kept. Most fields are changed through a
 * separate text editor screen that typeInto opens and saves. The bank name is typed straight into
 * the edit screen. A refused save shows a failure toast and keeps the form on top.
 */
package com.normero.wopin.module.distributor.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.distributor.DistributorTestBase;
import com.normero.wopin.module.distributor.main.DistributorManagerFragment;

import org.junit.Test;

/** Editing the distributor's details and bank card from the home screen, and the details the server refuses. */
public class DistributorEditFragmentTest extends DistributorTestBase {

    /** Opens a field's text editor from the edit screen, types the text and saves it back. */
    private void typeInto(DistributorEditFragment edit, int field, String text) {
        click(find(edit, field));
        DistributorEditTextFragment editor = (DistributorEditTextFragment) top();
        ((EditText) find(editor, R.id.mTextSaveET)).setText(text);
        click(find(editor, R.id.actionbar_sure));
        // Saving the editor must pop back to the edit screen, or the next field's click would go
        // to the wrong fragment.
        assertEquals(edit, top());
    }

    @Test
    public void savesDetailsAndBankCardThenShowsHome() {
        DistributorManagerFragment home = open("seed-ticket-1", new DistributorManagerFragment());
        click(find(home, R.id.mAvatarLayout));
        DistributorEditFragment edit = (DistributorEditFragment) top();
        typeInto(edit, R.id.mNameText, "王大明");
        typeInto(edit, R.id.mMobileText, "13900000099");
        typeInto(edit, R.id.mCardNameText, "王大明");
        typeInto(edit, R.id.mCardNoButton, "6222020000000002");
        ((EditText) find(edit, R.id.mBankNameText)).setText("工商银行");
        // The edit screen shows the saved editor texts before the form is sent.
        assertTrue(texts(edit).contains("王大明\n手机号\n13900000099"));
        click(find(edit, R.id.actionbar_sure));

        assertEquals("修改成功", toast());
        assertEquals(home, top());
        // The home screen still shows the member's name and level, not the distributor name just
        // saved.
        assertTrue(texts(home).contains("小明\n董事会员"));
        JsonObject d = server.find("distributors", "member_id", 1);
        // All five fields reach the distributors row of member 1.
        assertEquals("王大明|13900000099|王大明|6222020000000002|工商银行", d.get("name").getAsString() + "|" + d.get("phone").getAsString()
                + "|" + d.get("cardholder").getAsString() + "|" + d.get("bankcard_number").getAsString() + "|" + d.get("bank").getAsString());
    }

    @Test
    public void emptyPhoneIsRefusedAndTheFormStays() {
        DistributorEditFragment edit = open("seed-ticket-1", new DistributorEditFragment());
        // Only the name and bank are entered before saving.
        typeInto(edit, R.id.mNameText, "王大明");
        ((EditText) find(edit, R.id.mBankNameText)).setText("工商银行");
        click(find(edit, R.id.actionbar_sure));
        assertEquals("修改失败 请重试", toast());
        assertEquals(edit, top());
        // The refused save leaves the seeded bank unchanged.
        assertEquals("招商银行", server.find("distributors", "member_id", 1).get("bank").getAsString());
    }

    @Test
    public void newDistributorWithoutNameIsRefused() {
        // Member 2 has no distributor row. Giving it a ticket lets the test log in as that member.
        server.find("members", "member_id", 2).addProperty("ticket", "ticket-2");
        DistributorEditFragment edit = open("ticket-2", new DistributorEditFragment());
        typeInto(edit, R.id.mMobileText, "13800000002");
        click(find(edit, R.id.actionbar_sure));
        assertEquals("修改失败 请重试", toast());
        // Entering only a phone for a new distributor creates no row.
        assertNull(server.find("distributors", "member_id", 2));
    }
}
