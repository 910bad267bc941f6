/*
 * Carries an order id together with its OrderAllowableBean and a text string, so a receiver can
 * refresh the order with that id; the base type is 0.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.wopin.module.bean.OrderAllowableBean;

public class UpOrderEvent extends BaseEventModel {

    public int orderID;
    public OrderAllowableBean orderButtonState;
    public String orderText;

    public UpOrderEvent(int orderID, OrderAllowableBean orderButtonState, String orderText) {
        super(0);
        this.orderID = orderID;
        this.orderButtonState = orderButtonState;
        this.orderText = orderText;
    }
}
