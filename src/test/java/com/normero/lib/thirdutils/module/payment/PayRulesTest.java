/*
 * Covers two ways a balance payment of order 2 is refused. The screen stops it itself when the
 * balance is below the amount. With a balance equal to the amount, the server's refusal shows as a
 * toast and as a recharge call to the listener. In both cases the order stays unpaid.
 */
package com.normero.lib.thirdutils.module.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.WalletTestBase;
import com.normero.lib.thirdutils.module.recharge.RechargeMoneyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The pay screen refuses a balance payment the balance cannot cover, before and at the server. */
public class PayRulesTest extends WalletTestBase {

    @Test
    public void balanceBelowOrderAsksToRechargeInstead() {
        // A balance of 50.00 against an order of 108 leaves it 58.00 short.
        server.find("balances", "member_id", 1).addProperty("balance", "50.00");
        PayActivity pay = PayTest.open(this, "2", "108", null);
        // Lets the tap window pass so the pay tap is not dropped.
        later();
        pay.findViewById(R.id.mPayBtn).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(d.getWindow().getDecorView()).contains("您的余额不足，无法正常支付"));
        // The order is still NO_PAY, so nothing was paid.
        assertEquals("NO_PAY", server.find("orders", "order_id", 2).get("pay_status").getAsString());
        later();
        text(d.getWindow().getDecorView(), "前往充值余额").performClick();
        idle();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(RechargeMoneyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverRefusalForShortBalanceLeadsToRecharge() {
        server.find("balances", "member_id", 1).addProperty("balance", "100.00");
        final boolean[] recharge = new boolean[1];
        // The one-element array lets the lambda record the call, and it becomes true only for a
        // call with isOrg false.
        PayActivity pay = PayTest.open(this, "2", "100", (c, isOrg, orgId) -> recharge[0] = !isOrg);
        later();
        pay.findViewById(R.id.mPayBtn).performClick();
        idle();
        assertEquals("余额不足导致支付失败，请充值之后重试！", toast());
        assertTrue(recharge[0]);
        assertEquals("NO_PAY", server.find("orders", "order_id", 2).get("pay_status").getAsString());
        assertEquals("100.00", server.find("balances", "member_id", 1).get("balance").getAsString());
    }
}
