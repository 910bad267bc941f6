/*
 * Renders two seeded orders in the details page and checks the screen's visible text in order.
 * That covers status, tracking line, address, goods, amounts, invoice and the action buttons at
 * the bottom. Prefix checks leave the order time partly open.
 */
package com.normero.wopin.module.order.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.order.OrderTestBase;

import org.junit.Test;

/** Order details: status, tracking, address, goods, amounts, invoice and the actions of the order's state. */
public class OrderDatailsFragmentTest extends OrderTestBase {

    @Test
    public void showsAShippedOrder() {
        OrderDatailsFragment f = show(OrderDatailsFragment.newInstance("20241203100004", false));
        String s = visibleTexts(f.getView());
        assertTrue(s, s.startsWith("订单详情\n订单编号：\n20241203100004\n已发货\n下单时间：2024-12-0"));
        assertTrue(s, s.contains("快件已到达北京朝阳营业点\n运单编号\nSF1000000004"));
        assertTrue(s, s.contains("小明\n13800000001\n北京 北京市 朝阳区 建国路88号1单元101"));
        assertTrue(s, s.contains("新疆阿克苏冰糖心苹果\n重量：5斤装 \n¥69.9\nx2"));
        assertTrue(s, s.contains("- ¥ 0.00\n运费\n+ ¥ 0.00\n实付款\n¥ 99.80"));
        assertTrue(s, s.endsWith("联系客服\n申请售后\n确认收货"));
        // This order has no invoice, so the invoice block is hidden.
        assertEquals(View.GONE, f.getView().findViewById(R.id.mReceiptLayout).getVisibility());
    }

    @Test
    public void showsTheCompanyInvoiceOfACompletedOrder() {
        // The seeded order row is edited in place before the page opens, so the page loads these
        // invoice fields; receipt_two_type 2 is set here together with the bank details.
        JsonObject o = order("20240123100001");
        o.addProperty("need_receipt", 1);
        o.addProperty("receipt_type", "COMPANY");
        o.addProperty("receipt_two_type", 2);
        o.addProperty("receipt_title", "蜗品科技有限公司");
        o.addProperty("duty_invoice", "91110000123456789X");
        o.addProperty("opening_bank", "招商银行北京分行");
        o.addProperty("bank_address", "北京市朝阳区建国路88号");
        o.addProperty("receipt_phone", "010-88886666");
        o.addProperty("receipt_content", "明细");
        OrderDatailsFragment f = show(OrderDatailsFragment.newInstance("20240123100001", false));
        String s = visibleTexts(f.getView());
        assertTrue(s, s.contains("发票抬头\n蜗品科技有限公司\n纳税人识别号\n91110000123456789X\n开户银行\n招商银行北京分行\n开户地址\n北京市朝阳区建国路88号\n电话\n010-88886666\n发票内容\n明细"));
        // This order shows a 10.00 discount and 109.80 paid.
        assertTrue(s, s.contains("- ¥ 10.00") && s.contains("¥ 109.80"));
        assertTrue(s, s.startsWith("订单详情\n订单编号：\n20240123100001\n已完成\n下单时间：2024-01-2"));
        assertTrue(s, s.contains("已签收，签收人：本人\n运单编号\nSF1000000001"));
        // A completed order offers no confirm-receipt action, unlike the shipped one.
        assertTrue(s, s.endsWith("联系客服\n申请售后"));
    }
}
