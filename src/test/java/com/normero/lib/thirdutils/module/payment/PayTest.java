/*
 * Pays order 2 for 108 as member 1, once with the default balance choice and once after picking
 * Alipay.
 */
package com.normero.lib.thirdutils.module.payment;

import static org.junit.Assert.assertEquals;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.WalletTestBase;
import com.normero.wopin.api.ApiConfig;

import org.junit.Test;

/** Paying an order from the library's pay screen with the balance or Alipay. */
public class PayTest extends WalletTestBase {

    /**
     * Also used by PayRulesTest, which opens the same screen after setting its own balance and
     * listener.
     */
    static PayActivity open(WalletTestBase t, String orderId, String money, PayFragment.OnEventListener l) {
        return t.launch(PayActivity.class, a -> PayActivity.launch(a, new ApiConfig(), orderId, 1, money, new String[0], l));
    }

    @Test
    public void paysOrderWithBalance() {
        PayActivity pay = open(this, "2", "108", null);
        // The balance shown matches the server's 500.00 for member 1.
        assertEquals("500.00", text(pay, R.id.mBalanceNumTV));
        // The amount "108" is shown with two decimals.
        assertEquals("108.00", text(pay, R.id.mPayMoneyTV));
        later();
        pay.findViewById(R.id.mPayBtn).performClick();
        idle();
        assertEquals("支付成功", toast());
        assertEquals("PAY_YES", server.find("orders", "order_id", 2).get("pay_status").getAsString());
        // 500.00 - 108.00 leaves 392.00.
        assertEquals("392.00", server.find("balances", "member_id", 1).get("balance").getAsString());
    }

    @Test
    public void alipayAnswersUnpaid() {
        PayActivity pay = open(this, "2", "108", null);
        pay.findViewById(R.id.mAlipayRB).performClick();
        later();
        pay.findViewById(R.id.mPayBtn).performClick();
        idle();
        // Here Alipay answers as cancelled, so nothing changes: the order is still unpaid and the
        // balance is still 500.00.
        assertEquals("取消支付", toast());
        assertEquals("NO_PAY", server.find("orders", "order_id", 2).get("pay_status").getAsString());
        assertEquals("500.00", server.find("balances", "member_id", 1).get("balance").getAsString());
    }
}
