/*
 * Callback that receives the entered withdrawal account and name once the form passes its checks.
 */
package com.normero.lib.thirdutils.module.withdraw.account;

public interface WithdrawAccountCallBack {
    void withdrawAccountCallBack(String account,String name);
}
