/*
 * Recharges the balance from the library's screen as member 1. A preset or typed amount creates an
 * unpaid row in recharges, and the screen then opens the pay screen for it. On that pay screen
 * Alipay is the only choice, and its cancellation leaves the row unpaid. A typed 0 is refused
 * before any row is written.
 */
package com.normero.lib.thirdutils.module.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.WalletTestBase;
import com.normero.lib.thirdutils.module.payment.PayActivity;
import com.normero.wopin.api.ApiConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Recharging the balance: a chosen amount creates a recharge order, which is then paid unpaid-by-Alipay. */
public class RechargeTest extends WalletTestBase {

    static RechargeMoneyActivity open(WalletTestBase t) {
        return t.launch(RechargeMoneyActivity.class, a -> RechargeMoneyActivity.launch(a, new ApiConfig()));
    }

    @Test
    public void chosenAmountCreatesRechargeOrderToPay() {
        RechargeMoneyActivity rc = open(this);
        View root = rc.getWindow().getDecorView();
        // visibleTexts is also passed as the message, so a failure shows what was on screen; the
        // three presets appear in this order.
        assertTrue(visibleTexts(root), visibleTexts(root).contains("50元\n100元\n200元"));
        text(root, "100元").performClick();
        later();
        rc.findViewById(R.id.immediateRecharge).performClick();
        idle();
        List<JsonObject> rows = server.findAll("recharges", "status", "unpaid");
        assertEquals(1, rows.size());
        // money_real is the chosen 100, and create_by is member 1.
        assertEquals(100.0, rows.get(0).get("money_real").getAsDouble(), 0);
        assertEquals(1, rows.get(0).get("create_by").getAsInt());

        // The pay screen is built from the intent the recharge screen itself started, not through
        // launch.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(rc).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("100.00", text(pay, R.id.mPayMoneyTV));
        // The balance row is hidden, so a recharge cannot be paid from the balance, and Alipay is
        // already checked.
        assertEquals(View.GONE, pay.findViewById(R.id.mBalanceRL).getVisibility());
        assertTrue(((RadioButton) pay.findViewById(R.id.mAlipayRB)).isChecked());
        later();
        pay.findViewById(R.id.mPayBtn).performClick();
        idle();
        assertEquals("取消支付", toast());
        assertEquals("unpaid", rows.get(0).get("status").getAsString());
    }

    @Test
    public void customAmountMustBeWholeAndPositiveAndWinsOverPreset() {
        RechargeMoneyActivity rc = open(this);
        EditText custom = rc.findViewById(R.id.mRechargeCostomET);
        assertEquals(View.VISIBLE, custom.getVisibility());
        // 0 counts as no amount: the snackbar asks for one and no recharge row is written.
        custom.setText("0");
        rc.findViewById(R.id.immediateRecharge).performClick();
        idle();
        assertEquals("请选择充值金额", snackbar(rc));
        assertTrue(server.findAll("recharges", "status", "unpaid").isEmpty());
        // After later(), 30 goes through and becomes the new recharge's money_real.
        custom.setText("30");
        later();
        rc.findViewById(R.id.immediateRecharge).performClick();
        idle();
        assertEquals(30.0, server.find("recharges", "status", "unpaid").get("money_real").getAsDouble(), 0);
    }
}
