/*
 * End-to-end tests of phone login, WeChat login with binding or registration, SMS registration,
 * and password reset and change. Each runs from the fragments through the app's API to the test
 * server. The tests check what the server stored, the ticket saved on the device, and that no
 * password appears in the server's access log. After each test, the WeChat profile given to the
 * share SDK is cleared, so the next test starts with no WeChat identity.
 */
package com.normero.wopin.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonObject;
import com.normero.mvp.lib.api.Api;
import com.normero.wopin.R;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.api.ApiService;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Login, third-party login with binding, registration and passwords, from their screens to the server. */
public class LoginTest extends AccountTestBase {

    private boolean serverSaysLoggedIn() {
        // Calls the server's login check through a new API client and blocks for the first reply;
        // state 1 means logged in.
        return new Api<>(ApiService.class, new ApiConfig()).getApiService().isLogin().blockingFirst().data.state == 1;
    }

    private JsonObject member(long id) {
        return server.find("members", "member_id", id);
    }

    /** The password went in a request body, not in a URL that the server's access log keeps. */
    private void assertKeptOutOfURLs(String password) {
        // Searches the whole access log as text; the log itself becomes the failure message.
        assertFalse(server.accessLog.toString(), server.accessLog.toString().contains(password));
    }

    @After
    public void forgetWeixin() {
        UMShareAPI.setPlatformInfoForTest(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        LoginFragment f = host(LoginFragment.newInstance());
        type(f, R.id.mPasswordPhoneEdit, "13800000001");
        type(f, R.id.mPasswordEdit, "123456");
        tap(f, R.id.mLoginBtn);
        TicketBean ticket = TicketBean.getInstance(app);
        // The ticket saved on the device must equal the server's ticket for member 1.
        assertEquals(member(1).get("ticket").getAsString(), ticket.ticket);
        assertEquals("13800000001", UserInfo.getInstance(app).mobile);
        assertKeptOutOfURLs("123456");
        assertTrue(serverSaysLoggedIn());
        // A successful login removes the login fragment.
        assertFalse(f.isAdded());
    }

    @Test
    public void weixinLoginOffersBindingThenLogsInDirectly() {
        // Sets the profile the SDK returns for WeChat login: uid wx-7, with no avatar.
        UMShareAPI.setPlatformInfoForTest(SHARE_MEDIA.WEIXIN, ImmutableMap.of("uid", "wx-7", "screen_name", "Wx", "profile_image_url", ""));
        LoginFragment f = host(LoginFragment.newInstance());
        tap(f, R.id.mWeixinLoginBtn);
        // wx-7 is linked to no account, so no ticket is saved and a dialog offers binding or
        // registering.
        assertNull(TicketBean.getInstance(app));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "绑定账号");
        LoginBindFragment bind = (LoginBindFragment) top();
        type(bind, R.id.mPhoneInput, "13800000002");
        type(bind, R.id.mPasswordInput, "654321");
        tap(bind, R.id.mBindButton);
        // Binding writes the WeChat uid into member 2's openid_3 and logs in as member 2.
        assertEquals("wx-7", member(2).get("openid_3").getAsString());
        assertKeptOutOfURLs("654321");
        assertEquals(member(2).get("ticket").getAsString(), TicketBean.getInstance(app).ticket);
        assertFalse(bind.isAdded());
        assertFalse(f.isAdded());

        // Clearing the local ticket logs out on the device. Because wx-7 is now bound, the next
        // WeChat login goes straight in without the dialog.
        TicketBean.updateUserBean(app, null);
        LoginFragment again = host(LoginFragment.newInstance());
        tap(again, R.id.mWeixinLoginBtn);
        assertEquals(member(2).get("ticket").getAsString(), TicketBean.getInstance(app).ticket);
        assertTrue(serverSaysLoggedIn());
    }

    @Test
    public void weixinLoginCanRegisterANewPhoneBoundToIt() {
        UMShareAPI.setPlatformInfoForTest(SHARE_MEDIA.WEIXIN, ImmutableMap.of("uid", "wx-8", "screen_name", "微信小王", "profile_image_url", "http://img.example/wx8.jpg"));
        LoginFragment login = host(LoginFragment.newInstance());
        tap(login, R.id.mWeixinLoginBtn);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注册账号");
        LoginRegisterFragment f = (LoginRegisterFragment) top();
        type(f, R.id.mPhoneET, "13900000008");
        tap(f, R.id.mCodeBtn);
        // On the WeChat registration path, the SMS code is requested under the key BINDINGMOBILE.
        assertEquals("BINDINGMOBILE", server.find("sms_codes", "mobile", "13900000008").get("key").getAsString());
        // The code is read from the server's table, since no SMS reaches the test.
        type(f, R.id.mCodeET, server.find("sms_codes", "mobile", "13900000008").get("code").getAsString());
        type(f, R.id.mPasswordET, "abc12345");
        tap(f, R.id.mRegisterBtn);
        JsonObject m = server.memberByMobile("13900000008");
        assertEquals("wx-8", m.get("openid_3").getAsString());
        // The new member takes the WeChat screen name as nickname.
        assertEquals("微信小王", m.get("nick_name").getAsString());
        assertKeptOutOfURLs("abc12345");
        assertEquals(m.get("ticket").getAsString(), TicketBean.getInstance(app).ticket);
        // After registration, the referrer screen is on top.
        assertTrue(top() instanceof com.normero.wopin.module.mine.integral.IntegralReferrerFragment);
    }

    @Test
    public void registersWithSmsCode() {
        LoginFragment login = host(LoginFragment.newInstance());
        tap(login, R.id.mRegisterBtn);
        LoginRegisterFragment f = (LoginRegisterFragment) top();
        type(f, R.id.mPhoneET, "13900000009");
        tap(f, R.id.mCodeBtn);
        // The toast confirms the server accepted the code request.
        assertEquals("验证码已发送！", toast());
        type(f, R.id.mCodeET, server.find("sms_codes", "mobile", "13900000009").get("code").getAsString());
        type(f, R.id.mPasswordET, "abc12345");
        ((CheckBox) f.getView().findViewById(R.id.mProtocolCB)).setChecked(true);
        tap(f, R.id.mRegisterBtn);
        JsonObject m = server.memberByMobile("13900000009");
        // The server stores the password exactly as typed.
        assertEquals("abc12345", m.get("password").getAsString());
        assertKeptOutOfURLs("abc12345");
        assertEquals(m.get("ticket").getAsString(), TicketBean.getInstance(app).ticket);
        assertTrue(serverSaysLoggedIn());
        assertFalse(login.isAdded());
        assertTrue(top() instanceof com.normero.wopin.module.mine.integral.IntegralReferrerFragment);
    }

    @Test
    public void resetsPasswordWithSmsCode() {
        LoginFragment login = host(LoginFragment.newInstance());
        tap(login, R.id.mForgetPasswordBtn);
        LoginForgetFragment f = (LoginForgetFragment) top();
        submitReset(f, "newpass1", "newpass1");
        // Reset shows this toast, closes the forget screen and leaves the login screen visible.
        assertEquals("重置密码成功,请您重新登录！", toast());
        assertKeptOutOfURLs("newpass1");
        assertFalse(f.isAdded());
        assertTrue(login.isVisible());

        type(login, R.id.mPasswordPhoneEdit, "13800000002");
        type(login, R.id.mPasswordEdit, "654321");
        tap(login, R.id.mLoginBtn);
        // Member 2's old password no longer works: no ticket is saved and an error toast is shown.
        assertNull(TicketBean.getInstance(app));
        assertEquals("用户名或密码错误", toast());
        type(login, R.id.mPasswordEdit, "newpass1");
        tap(login, R.id.mLoginBtn);
        assertEquals(member(2).get("ticket").getAsString(), TicketBean.getInstance(app).ticket);
    }

    @Test
    public void changesPasswordWhenLoggedIn() {
        // Changing a password needs a logged-in member. Seed ticket 1 belongs to member 1, whose
        // password is 123456, as the first test shows.
        loginAs("seed-ticket-1");
        LoginChangeFragment f = host(LoginChangeFragment.newInstance());
        type(f, R.id.mOldPasswordInput, "123456");
        type(f, R.id.mNewPasswordInput, "7654321");
        type(f, R.id.mConfirmPasswordInput, "7654321");
        tap(f, R.id.mSubmitButton);
        assertEquals("密码修改成功！", toast());
        // The server now holds the new password for member 1.
        assertEquals("7654321", member(1).get("password").getAsString());
        assertKeptOutOfURLs("7654321");
        assertFalse(f.isAdded());
    }
}
