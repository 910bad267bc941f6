/*
 * Drives a full withdrawal through WithdrawActivity and supplies the helpers the other withdraw
 * tests reuse. open launches the activity with a fresh ApiConfig and a mobile number, and page
 * finds a fragment's view by the class-name tag it was added under. toCaptcha walks through the
 * amount, the apply button and the account form to reach the captcha screen. The main test reads
 * the issued code from the server's captchas table, submits it, then checks the success screen and
 * the changed server rows.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.WalletTestBase;
import com.normero.lib.thirdutils.module.withdraw.account.WithdrawAccountFragment;
import com.normero.wopin.api.ApiConfig;

import org.junit.Test;

/** Withdrawing to an account: amount, account, SMS code from the stand-in, success screen. */
public class WithdrawTest extends WalletTestBase {

    public static WithdrawActivity open(WalletTestBase t) {
        // The mobile passed here is the one the tests look up in the captchas table, so the code
        // they read is the one issued for this screen.
        return t.launch(WithdrawActivity.class, a -> WithdrawActivity.launch(a, new ApiConfig(), "13800000001"));
    }

    public static View page(WithdrawActivity a, Class<?> fragment) {
        // Returns the view of the fragment added under its class name; if that fragment was never
        // added this throws NullPointerException, so a failed earlier step shows up here.
        return a.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    /** Picks an amount, applies and fills the account screen; returns the captcha screen. */
    public static View toCaptcha(WithdrawActivity wd, String amount) {
        text(wd.getWindow().getDecorView(), amount).performClick();
        later();
        wd.findViewById(R.id.mWithdrawBtn).performClick();
        idle();
        // After idling, the apply click has added the account fragment; its form must be filled
        // before commit moves on to the captcha step.
        View account = page(wd, WithdrawAccountFragment.class);
        ((EditText) account.findViewById(R.id.mAccount)).setText("ming@example.com");
        ((EditText) account.findViewById(R.id.mName)).setText("王小明");
        account.findViewById(R.id.mCommit).performClick();
        idle();
        return page(wd, WithdrawCaptchaFragment.class);
    }

    @Test
    public void withdrawsToAccountWithSmsCode() {
        WithdrawActivity wd = open(this);
        // The balance reads 500.00 before any withdrawal.
        assertEquals("500.00", text(wd, R.id.mMoneyTV));
        View captcha = toCaptcha(wd, "100元");
        String code = server.find("captchas", "mobile", "13800000001").get("code").getAsString();
        ((EditText) captcha.findViewById(R.id.mCodeET)).setText(code);
        captcha.findViewById(R.id.mNextBtn).performClick();
        idle();
        assertTrue(visibleTexts(page(wd, WithdrawSucFragment.class)).contains("提现成功"));
        // The amount is taken off at once: 500.00 − 100.00 = 400.00.
        assertEquals("400.00", server.find("balances", "member_id", 1).get("balance").getAsString());
        // The new record gets id 3, after the two existing rows, and is saved with status process.
        JsonObject w = server.find("withdraws", "id", 3);
        assertEquals("100.00", w.get("money").getAsString());
        assertEquals("ming@example.com", w.get("mail").getAsString());
        assertEquals("process", w.get("status").getAsString());
    }
}
