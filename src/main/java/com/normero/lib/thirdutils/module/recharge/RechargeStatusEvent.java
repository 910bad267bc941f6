/*
 * Carries a recharge success flag on the event bus under command 0, posted by the recharge
 * fragment.
 */
package com.normero.lib.thirdutils.module.recharge;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class RechargeStatusEvent extends BaseEventModel {
    private boolean isRechargeSuc;

    public RechargeStatusEvent(boolean isSuccess) {
        super(0);
        isRechargeSuc = isSuccess;
    }

    public boolean isSuccess() {
        return isRechargeSuc;
    }
}
