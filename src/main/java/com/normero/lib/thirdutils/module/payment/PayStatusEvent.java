/*
 * Event carrying a payment's success flag and its order type; the base event is given 0.
 */
package com.normero.lib.thirdutils.module.payment;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class PayStatusEvent extends BaseEventModel {
    private boolean isSuc;
    private int payOrderType;

    public PayStatusEvent(boolean isSuc, int payOrderType) {
        super(0);
        this.isSuc = isSuc;
        this.payOrderType = payOrderType;
    }

    public boolean isSuccess() {
        return isSuc;
    }

    public int getPayType() {
        return payOrderType;
    }
}
