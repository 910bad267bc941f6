/*
 * Fills in the invoice page opened from an order confirmation, checks which fields it requires,
 * and submits the order to see what reaches the server. openReceipt checks out the cart only on
 * its first call and reuses that confirmation afterwards, so reopening shows what was entered
 * before.
 */
package com.normero.wopin.module.order.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.cart.CartFragment;
import com.normero.wopin.module.order.OrderTestBase;

import org.junit.Test;

/** The invoice of an order being confirmed: company invoices need their details, are remembered and reach the order. */
public class ReceiptFragmentTest extends OrderTestBase {

    /**
     * Lazily set by openReceipt, and it stays the same page for the whole test.
     */
    private Fragment confirm;

    private View openReceipt() {
        if (confirm == null) {
            CartFragment cart = show(CartFragment.newInstance());
            click(cart.getView(), "结算");
            confirm = top(cart);
        }
        tap(confirm.getView(), R.id.receiptContainer_rl);
        assertTrue(top(confirm) instanceof ReceiptFragment);
        return top(confirm).getView();
    }

    private static void type(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    private JsonObject submit() {
        click(confirm.getView(), "提交订单");
        // Order 9 is the row the submit is expected to create.
        return server.find("orders", "order_id", 9);
    }

    @Test
    public void companyInvoiceNeedsItsTaxNumberAndReachesTheOrder() {
        View v = openReceipt();
        click(v, "单位");
        assertEquals(View.VISIBLE, v.findViewById(R.id.mContentLayout).getVisibility());
        type(v, R.id.mTitleET, "蜗品科技有限公司");
        click(v, "确定");
        assertEquals("请填写纳税人识别号！", toast());
        // A refused confirm keeps the invoice page open.
        assertTrue(top(confirm) instanceof ReceiptFragment);
        type(v, R.id.mNumberET, "91110000123456789X");
        click(v, "确定");
        assertEquals("蜗品科技有限公司", text(confirm.getView(), R.id.receiptTitle_tv));
        JsonObject o = submit();
        assertEquals("COMPANY", str(o, "receipt_type"));
        assertEquals("91110000123456789X", str(o, "duty_invoice"));
        // An ordinary company invoice stores receipt_two_type 1, whereas the details test uses 2
        // alongside bank details.
        assertEquals(1, o.get("receipt_two_type").getAsInt());
        assertEquals(1, o.get("need_receipt").getAsInt());
    }

    @Test
    public void specialInvoiceNeedsBankDetailsIsShownAgainAndCanBeDropped() {
        View v = openReceipt();
        click(v, "单位");
        click(v, "增值税专用发票");
        assertEquals(View.VISIBLE, v.findViewById(R.id.mSpecialContentLayout).getVisibility());
        type(v, R.id.mSpecialEnterpriseET, "蜗品科技有限公司");
        type(v, R.id.mSpecialCodeET, "91110000123456789X");
        click(v, "确定");
        // The bank is reported while address and phone are still empty too, so it is checked
        // before them.
        assertEquals("请填写开户银行！", toast());
        type(v, R.id.mSpecialBankET, "招商银行北京分行");
        type(v, R.id.mSpecialAddressET, "北京市朝阳区建国路88号");
        type(v, R.id.mSpecialMobileET, "010-88886666");
        click(v, "确定");
        v = openReceipt();
        // Reopening shows the bank entered earlier, so the special invoice details were kept.
        assertEquals("招商银行北京分行", text(v, R.id.mSpecialBankET));
        click(v, "不开发票");
        click(v, "确定");
        assertEquals("不开发票", text(confirm.getView(), R.id.receiptTitle_tv));
        // Choosing no invoice sends need_receipt 0, even after special details were entered.
        assertEquals(0, submit().get("need_receipt").getAsInt());
    }
}
