/*
 * Walks a withdrawal from the main page to the account page and on to the SMS code page. Each
 * missing field stops the commit with a snackbar.
 */
package com.normero.lib.thirdutils.module.withdraw.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.WalletTestBase;
import com.normero.lib.thirdutils.module.withdraw.main.WithdrawActivity;
import com.normero.lib.thirdutils.module.withdraw.main.WithdrawCaptchaFragment;
import com.normero.lib.thirdutils.module.withdraw.main.WithdrawTest;

import org.junit.Test;

/** The account screen of a withdrawal wants an Alipay account and a name, then asks for the SMS code. */
public class WithdrawAccountTest extends WalletTestBase {

    @Test
    public void choosesAccountThenAsksForCode() {
        WithdrawActivity wd = WithdrawTest.open(this);
        later();
        wd.findViewById(R.id.mWithdrawBtn).performClick();
        idle();
        View account = WithdrawTest.page(wd, WithdrawAccountFragment.class);
        account.findViewById(R.id.mCommit).performClick();
        idle();
        // An empty account is refused first, before the name is looked at.
        assertEquals("请输入支付宝账号", snackbar(wd));
        ((EditText) account.findViewById(R.id.mAccount)).setText("ming@example.com");
        account.findViewById(R.id.mCommit).performClick();
        idle();
        // With the account filled in, a missing name is refused next.
        assertEquals("请输入呢称", snackbar(wd));
        ((EditText) account.findViewById(R.id.mName)).setText("王小明");
        account.findViewById(R.id.mCommit).performClick();
        idle();
        View captcha = WithdrawTest.page(wd, WithdrawCaptchaFragment.class);
        // The code page shows member 1's mobile with a +86 prefix, and the server holds a captcha
        // row for that number, so a code was requested.
        assertEquals("+8613800000001", ((TextView) captcha.findViewById(R.id.sendSmsTitleId)).getText().toString());
        assertNotNull(server.find("captchas", "mobile", "13800000001"));
    }
}
