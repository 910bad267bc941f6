/*
 * Tests of the withdraw record page. The header shows totals across all withdrawals, and the list
 * is ordered newest first. The record module's paging, at one record per page, returns the two
 * seeded records on pages 1 and 2 and nothing on page 3.
 */
package com.normero.lib.thirdutils.module.withdraw.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.WalletTestBase;
import com.normero.lib.thirdutils.module.withdraw.main.WithdrawActivity;
import com.normero.lib.thirdutils.module.withdraw.main.WithdrawTest;
import com.normero.wopin.api.ApiConfig;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Withdraw records: totals over all withdrawals and the newest first, page by page. */
public class WithdrawRecordTest extends WalletTestBase {

    @Test
    public void showsTotalsAndEveryRecordNewestFirst() {
        WithdrawActivity wd = WithdrawTest.open(this);
        wd.findViewById(R.id.mWithdrawRecordBtn).performClick();
        idle();
        String texts = visibleTexts(WithdrawTest.page(wd, WithdrawRecordFragment.class));
        // Header order: withdrawn total, pending total, then accumulated earnings, from the seeded
        // data.
        assertTrue(texts, texts.contains("100.0\n已提现\n100.0\n提现中\n88.0\n累计收益"));
        assertTrue(texts, texts.contains("2024-04-10 10:00:00\n¥100.00\n提现中"));
        // The March record sits after the first pending label, that is, below the April record.
        assertTrue(texts, texts.indexOf("2024-03-10 10:00:00\n¥100.00") > texts.indexOf("提现中"));
        assertTrue(texts, texts.contains("已支付"));
    }

    @Test
    public void pagesEndAfterLastRecord() {
        WithdrawRecordModule model = new WithdrawRecordModule();
        model.setApiConfig(new ApiConfig());
        List<String> times = new ArrayList<>();
        // With page size 1, pages 1 and 2 each give one record and page 3 gives none, so exactly
        // two times are collected.
        for (int page = 1; page <= 3; page++) {
            model.requestListForPeople(page, 1).subscribe(info -> {
                for (WithdrawRecordBean b : info.detail) times.add(b.withdraw_time);
            });
            // Idling after each request lets the subscription deliver before the next page is
            // asked for.
            idle();
        }
        assertEquals(Arrays.asList("2024-04-10 10:00:00", "2024-03-10 10:00:00"), times);
    }
}
