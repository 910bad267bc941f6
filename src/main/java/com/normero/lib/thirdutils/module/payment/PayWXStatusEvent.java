/*
 * Event carrying only a success flag for the WeChat payment; the base event is given 0.
 */
package com.normero.lib.thirdutils.module.payment;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class PayWXStatusEvent extends BaseEventModel {
    private boolean isSuc;

    public PayWXStatusEvent(boolean isSuc) {
        super(0);
        this.isSuc = isSuc;
    }

    public boolean isSuccess() {
        return isSuc;
    }
}
