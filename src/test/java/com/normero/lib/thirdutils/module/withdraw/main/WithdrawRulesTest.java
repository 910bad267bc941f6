/*
 * Tests of the rules a withdrawal must pass, run against the test server. It covers an amount
 * above the balance, an empty or short SMS code, and a code the server rejects. A refused attempt
 * must leave the withdraws table at its two seeded rows and the balance at 500.00. The last test
 * checks that the amount list reloads and shows an option added on the server.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.WalletTestBase;
import com.normero.lib.thirdutils.module.withdraw.account.WithdrawAccountFragment;
import com.normero.mvp.lib.base.listview.XRecyclerView;

import org.junit.Test;

/** A withdrawal needs an amount the balance covers and the right 4-digit SMS code. */
public class WithdrawRulesTest extends WalletTestBase {

    private String balance() {
        // Reads member 1's balance as a string, so the assertions also check its exact two-decimal
        // form.
        return server.find("balances", "member_id", 1).get("balance").getAsString();
    }

    @Test
    public void amountAboveBalanceIsRefused() {
        // Lowers the balance to 80.00 before the screen opens, so that the 100 option exceeds it.
        server.find("balances", "member_id", 1).addProperty("balance", "80.00");
        WithdrawActivity wd = WithdrawTest.open(this);
        text(wd.getWindow().getDecorView(), "100元").performClick();
        later();
        wd.findViewById(R.id.mWithdrawBtn).performClick();
        idle();
        assertEquals("余额不足", snackbar(wd));
        // The account fragment, tagged with its class name, is absent, so the flow stopped before
        // choosing an account.
        assertNull(wd.getSupportFragmentManager().findFragmentByTag(WithdrawAccountFragment.class.getName()));
    }

    @Test
    public void emptyOrShortCaptchaIsRefused() {
        WithdrawActivity wd = WithdrawTest.open(this);
        View captcha = WithdrawTest.toCaptcha(wd, "50元");
        captcha.findViewById(R.id.mNextBtn).performClick();
        idle();
        assertEquals("请输入验证码!", snackbar(wd));
        ((EditText) captcha.findViewById(R.id.mCodeET)).setText("123");
        captcha.findViewById(R.id.mNextBtn).performClick();
        idle();
        // Three digits are refused on the screen, so neither attempt creates a withdrawal or
        // touches the balance.
        assertEquals("请输入正确验证码!", snackbar(wd));
        assertEquals(2, server.table("withdraws").size());
        assertEquals("500.00", balance());
    }

    @Test
    public void wrongCaptchaRefusedByServerShowsNoSuccess() {
        WithdrawActivity wd = WithdrawTest.open(this);
        View captcha = WithdrawTest.toCaptcha(wd, "50元");
        // Reads the code the server issued. The typed code is one more, wrapped at 10000 and
        // zero-padded, so 0042 becomes 0043 and 9999 becomes 0000.
        String code = server.find("captchas", "mobile", "13800000001").get("code").getAsString();
        ((EditText) captcha.findViewById(R.id.mCodeET)).setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        captcha.findViewById(R.id.mNextBtn).performClick();
        idle();
        // No success page is shown, and the table and balance are unchanged.
        assertNull(wd.getSupportFragmentManager().findFragmentByTag(WithdrawSucFragment.class.getName()));
        assertEquals(2, server.table("withdraws").size());
        assertEquals("500.00", balance());
    }

    @Test
    public void amountListReloadsThroughTheScreensConfig() {
        WithdrawActivity wd = WithdrawTest.open(this);
        // The WITHDRAW entry is added after the screen has loaded, so it can only appear if
        // reFetch reloads the list from the server.
        server.table("dicts").add(JsonParser.parseString("{\"type\": \"WITHDRAW\", \"id\": \"8\", \"label\": \"1000\", \"code\": \"1000\"}").getAsJsonObject());
        ((XRecyclerView) wd.findViewById(R.id.mWithdrawRV)).reFetch();
        idle();
        // The label 1000 is shown with the 元 suffix.
        assertTrue(visibleTexts(wd.getWindow().getDecorView()).contains("1000元"));
    }
}
