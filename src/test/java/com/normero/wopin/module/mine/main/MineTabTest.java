/*
 * Covers the mine tab before and after login, and where each entry leads. Logged out, tapping an
 * entry toasts a login prompt and opens the login screen. Logging in there refreshes the same tab
 * with the member's name, level and a count badge on each order state. Logged in, each entry is
 * tapped in turn, its screen is checked by class, and then back is pressed until the tab is on top
 * again.
 */
package com.normero.wopin.module.mine.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.normero.wopin.R;
import com.normero.wopin.module.address.AddressListFragment;
import com.normero.wopin.module.login.AccountTestBase;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.mine.about.AboutFragment;
import com.normero.wopin.module.mine.collect.CollectFragment;
import com.normero.wopin.module.mine.coupon.CouponFragment;
import com.normero.wopin.module.mine.edit.MineEditFragment;
import com.normero.wopin.module.mine.footprint.FootprintFragment;
import com.normero.wopin.module.mine.integral.IntegralFragment;
import com.normero.wopin.module.mine.referral.ReferralFragment;
import com.normero.wopin.module.mine.setting.SettingFragment;

import org.junit.Test;

/** The mine tab: logged out it sends to login; logged in it shows the member, order badges and entries. */
public class MineTabTest extends AccountTestBase {

    /**
     * Takes the badge to be the second child of the icon's parent. It returns the badge text when
     * visible and an empty string when hidden, so a hidden badge never matches a count.
     */
    private static String badge(Fragment f, int icon) {
        View b = ((ViewGroup) f.getView().findViewById(icon).getParent()).getChildAt(1);
        return b.getVisibility() == View.VISIBLE ? ((android.widget.TextView) b).getText().toString() : "";
    }

    @Test
    public void showsMemberAndOrderCountsAfterLogin() {
        MineTabFragment f = host(new MineTabFragment());
        assertEquals("请先登录/注册", text(f, R.id.mUsernameTv));
        // The collect entry is used here to trigger the logged-out guard.
        tap(f, R.id.mCollectBtn);
        assertEquals("请登录后操作", toast());
        LoginFragment login = (LoginFragment) top();
        type(login, R.id.mPasswordPhoneEdit, "13800000001");
        type(login, R.id.mPasswordEdit, "123456");
        tap(login, R.id.mLoginBtn);
        // The tab f was never re-hosted, so these values show it refreshed itself after the login
        // screen closed.
        assertEquals("小明", text(f, R.id.mUsernameTv));
        assertEquals("普通会员", text(f, R.id.mLevelTv));
        assertEquals("1", badge(f, R.id.mOrderPaymentIv));
        assertEquals("1", badge(f, R.id.mOrderShippingIv));
        assertEquals("1", badge(f, R.id.mOrderRogIv));
        assertEquals("1", badge(f, R.id.mOrderCommentIv));
        assertEquals("1", badge(f, R.id.mOrderReturnedIv));
        // The material entry stays hidden for this member.
        assertEquals(View.GONE, f.getView().findViewById(R.id.mMaterialBtn).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        signedIn();
        MineTabFragment f = host(new MineTabFragment());
        // The buttons and screens arrays are paired by index, so both must keep the same length
        // and order.
        int[] buttons = {R.id.mAvatarLayout, R.id.mCollectBtn, R.id.mFootprintBtn, R.id.mCouponBtn, R.id.mAddressBtn,
                R.id.mIntegralBtn, R.id.mReferralBtn, R.id.mAboutBtn, R.id.mSettingBtn};
        Class<?>[] screens = {MineEditFragment.class, CollectFragment.class, FootprintFragment.class, CouponFragment.class,
                AddressListFragment.class, IntegralFragment.class, ReferralFragment.class, AboutFragment.class, SettingFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(f, buttons[i]);
            assertEquals(screens[i], top().getClass());
            // Back pops the opened screen and idle lets the pop finish, so each pass starts with
            // the tab on top again.
            host.onBackPressed();
            idle();
            assertTrue(top() == f);
        }
    }
}
