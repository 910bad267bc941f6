/*
 * Holds the account amounts parsed from the balance response; the org lookup fills only balance.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import java.io.Serializable;

/**
 * 账户金额信息
 */
public class WithdrawMoneyBean implements Serializable {

    public String balance;//账户余额

    public String vip_benefit;//vip 累计收益

    public boolean is_withdrawed;//用户是否已提现
}
