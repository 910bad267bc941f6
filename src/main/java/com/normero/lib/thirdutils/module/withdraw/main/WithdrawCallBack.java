package com.normero.lib.thirdutils.module.withdraw.main;

/**
 * Hands the 4-digit SMS code from WithdrawCaptchaFragment back to the page that requested it.
 */
public interface WithdrawCallBack {
    /**
     * 回调短信验证码
     *
     * @param verifyCode String
     */
    void codeCallBack(String verifyCode);
}
