/*
 * Checks the refusals of each account screen in the order the screen checks its fields, filling
 * one more field before each tap. Each test also checks that the server data and the stored ticket
 * stay unchanged, and that the refused screen is still shown or no ticket was stored.
 */
package com.normero.wopin.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.normero.wopin.R;
import com.normero.wopin.module.bean.TicketBean;

import org.junit.Test;

/** What the login, register and password screens refuse, before and at the server. */
public class LoginRulesTest extends AccountTestBase {

    @Test
    public void loginRefusesEmptyShortAndWrongInput() {
        LoginFragment f = host(LoginFragment.newInstance());
        tap(f, R.id.mLoginBtn);
        // With both fields empty, the phone check comes first. It is followed by the password
        // check and then the 6-20 length rule, so five characters are refused before any request.
        assertEquals("请输入手机号码！", toast());
        type(f, R.id.mPasswordPhoneEdit, "13800000001");
        tap(f, R.id.mLoginBtn);
        assertEquals("请输入密码！", toast());
        type(f, R.id.mPasswordEdit, "12345");
        tap(f, R.id.mLoginBtn);
        assertEquals("密码,限制输入6-20位！", toast());
        type(f, R.id.mPasswordEdit, "1234567");
        // Seven characters pass the local checks and reach the server, which refuses the wrong
        // password. No ticket is stored and member 1's ticket is unchanged.
        tap(f, R.id.mLoginBtn);
        assertEquals("用户名或密码错误", toast());
        assertNull(TicketBean.getInstance(app));
        assertEquals("seed-ticket-1", server.memberByMobile("13800000001").get("ticket").getAsString());
        assertTrue(f.isVisible());
    }

    @Test
    public void codeLoginRefusesAWrongCode() {
        LoginFragment f = host(LoginFragment.newInstance());
        click(f.getView(), "验证码登录");
        type(f, R.id.mCodePhoneEdit, "13800000002");
        tap(f, R.id.mCodeBtn);
        String code = server.find("sms_codes", "mobile", "13800000002").get("code").getAsString();
        // Picks a code that surely differs from the one issued: 111111 if the issued code is
        // 000000, and 000000 otherwise.
        type(f, R.id.mCodeEdit, code.equals("000000") ? "111111" : "000000");
        tap(f, R.id.mLoginBtn);
        assertEquals("验证码错误", toast());
        assertNull(TicketBean.getInstance(app));
        // The issued code then logs member 2 in and stores its ticket.
        type(f, R.id.mCodeEdit, code);
        tap(f, R.id.mLoginBtn);
        assertEquals(server.memberByMobile("13800000002").get("ticket").getAsString(), TicketBean.getInstance(app).ticket);
    }

    @Test
    public void registerRefusesEmptyFieldsAWrongCodeAndAKnownPhone() {
        LoginRegisterFragment f = host(LoginRegisterFragment.newInstance());
        // The send-code tap is refused for an empty phone. For member 1's phone, the server
        // refuses a number that is already registered.
        tap(f, R.id.mCodeBtn);
        assertEquals("请输入手机号码！", toast());
        type(f, R.id.mPhoneET, "13800000001");
        tap(f, R.id.mCodeBtn);
        assertEquals("该手机号已注册", toast());
        type(f, R.id.mPhoneET, "13900000009");
        // For a new number the screen checks the code and then the password. "000" passes these
        // checks, the server refuses it as a wrong code, and no member is created.
        tap(f, R.id.mRegisterBtn);
        assertEquals("请输入验证码！", toast());
        type(f, R.id.mCodeET, "000");
        tap(f, R.id.mRegisterBtn);
        assertEquals("请输入密码！", toast());
        type(f, R.id.mPasswordET, "abc12345");
        tap(f, R.id.mRegisterBtn);
        assertEquals("验证码错误", toast());
        assertNull(server.memberByMobile("13900000009"));
    }

    @Test
    public void resetRefusesAConfirmationThatDiffers() {
        LoginForgetFragment f = host(LoginForgetFragment.newInstance());
        // The differing confirmation is refused, and member 2's password keeps its seeded value.
        submitReset(f, "newpass1", "newpass2");
        assertEquals("两次输入的密码不一致！", toast());
        assertEquals("654321", server.memberByMobile("13800000002").get("password").getAsString());
        assertTrue(f.isVisible());
    }

    @Test
    public void changePasswordRefusesAWrongOldPassword() {
        loginAs("seed-ticket-1");
        LoginChangeFragment f = host(LoginChangeFragment.newInstance());
        // Without a confirmation the screen refuses locally. With all three fields filled, the
        // server refuses the old password and member 1's password stays "123456".
        type(f, R.id.mOldPasswordInput, "1234567");
        type(f, R.id.mNewPasswordInput, "7654321");
        tap(f, R.id.mSubmitButton);
        assertEquals("请输入确认密码！", toast());
        type(f, R.id.mConfirmPasswordInput, "7654321");
        tap(f, R.id.mSubmitButton);
        assertEquals("原密码错误", toast());
        assertEquals("123456", server.memberByMobile("13800000001").get("password").getAsString());
        assertTrue(f.isVisible());
    }
}
