/*
 * Exercises the points screen of member 1. Its first child page shows points, sign-in days, invite
 * count and the rule texts, and signing in adds points only once per day. Linking a referrer by
 * phone sets the member's agentid and credits the referrer. The exchange list shows a points price
 * instead of a money price.
 */
package com.normero.wopin.module.mine.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.login.AccountTestBase;

import org.junit.Test;

/** Points: the member's points and rules, the daily sign-in, the referrer and the goods to exchange. */
public class IntegralTest extends AccountTestBase {

    /**
     * Reads the member's current row from the server, so each call sees what the screen has
     * written since.
     */
    private JsonObject member(int id) {
        return server.find("members", "member_id", id);
    }

    /** The points page inside the points screen. */
    private Fragment infoPage() {
        // Hosts a new points screen on each call and takes its first child fragment as the points
        // page.
        IntegralFragment f = host(IntegralFragment.newInstance());
        return f.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void showsPointsAndRules() {
        signedIn();
        Fragment info = infoPage();
        assertEquals("125", text(info, R.id.mPointsText));
        assertEquals("累计签到 2 天", text(info, R.id.mSignDaysText));
        assertEquals("累计邀请 3 人", text(info, R.id.mInviteCountText));
        assertEquals("首次完成签到：赠送 20 积分\n日常签到：赠送 5 积分", text(info, R.id.mSignRuleText));
        assertEquals("每天将蜗品内容分享到微信、朋友圈:\n每次赠送 2 积分，当日最多 5 次", text(info, R.id.mShareRuleText));
        assertEquals("签到赚积分", text(info, R.id.mSignText));
        assertEquals("立即关联", text(info, R.id.mReferrerButton));
    }

    @Test
    public void signsInOncePerDay() {
        signedIn();
        Fragment info = infoPage();
        tap(info, R.id.mSignLayout);
        // One daily sign-in adds 5 points, so 125 becomes 130, and the day count goes from 2 to 3.
        assertEquals("130", text(info, R.id.mPointsText));
        assertEquals("今日已签到", text(info, R.id.mSignText));
        assertEquals("累计签到 3 天", text(info, R.id.mSignDaysText));
        tap(info, R.id.mSignLayout);
        // A second tap on the same day must leave the stored points at 130, checked on the server
        // row rather than the screen.
        assertEquals(130, member(1).get("mp").getAsInt());
    }

    @Test
    public void linksAReferrerOnce() {
        signedIn();
        Fragment info = infoPage();
        tap(info, R.id.mReferrerButton);
        IntegralReferrerFragment form = (IntegralReferrerFragment) top();
        type(form, R.id.mPhoneEdit, "13800000002");
        tap(form, R.id.mSaveButton);
        assertFalse(form.isAdded());
        assertEquals("2", member(1).get("agentid").getAsString());
        // The referrer, member 2, must hold 150 points after the link, read straight from its
        // server row.
        assertEquals(150, member(2).get("mp").getAsInt());
        // The button on the still-open points page changes without reopening it. Tapping it again
        // no longer opens the form, so the points screen stays on top.
        assertEquals("已关联", text(info, R.id.mReferrerButton));
        tap(info, R.id.mReferrerButton);
        assertTrue(top() instanceof IntegralFragment);
    }

    @Test
    public void listsGoodsToExchangeWithTheirPoints() {
        signedIn();
        IntegralGoodFragment f = host(new IntegralGoodFragment());
        // Child 1 is the second row, a goods priced in points, so its points layout shows and the
        // money layout is gone.
        View cell = ((ViewGroup) f.getView().findViewById(R.id.mListView)).getChildAt(1);
        assertEquals("积分兑换 帆布包", ((TextView) cell.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("200", ((TextView) cell.findViewById(R.id.mIntegralTV)).getText().toString());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.mIntegralLayout).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.mPriceLayout).getVisibility());
    }
}
