/*
 * Event carrying whether a withdrawal succeeded, which receivers read through isSuccess.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**总收益提现状态
 */
public class WithdrawStatusEvent extends BaseEventModel {

    /**
     * Fixed at construction, since the event has no setter.
     */
    private boolean isWithdrawSuc;//是否提现成功

    public WithdrawStatusEvent(boolean isWithdrawSuc) {
        super(0);
        this.isWithdrawSuc = isWithdrawSuc;
    }

    public boolean isSuccess() {
        return isWithdrawSuc;
    }
}
