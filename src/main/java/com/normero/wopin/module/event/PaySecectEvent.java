/*
 * Bundles a chosen PaymentMethodVo, a shipping string, a shipping-time int and a ReceiptBean into
 * one event with base type 0. Every field has a plain getter and setter. A receiver that keeps the
 * same instance will therefore see any value set after posting.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.wopin.module.bean.PaymentMethodBean;
import com.normero.wopin.module.bean.ReceiptBean;

public class PaySecectEvent extends BaseEventModel {
    private PaymentMethodBean.PaymentMethodVo pay;
    private String ship;
    private int shippingTime;
    private ReceiptBean receipt;

    /**
     * Stores every argument as given, nulls included; no field is checked or copied.
     */
    public PaySecectEvent(PaymentMethodBean.PaymentMethodVo pay, String ship, int shippingTime, ReceiptBean receipt) {
        super(0);
        this.pay = pay;
        this.ship = ship;
        this.shippingTime = shippingTime;
        this.receipt = receipt;
    }

    public PaymentMethodBean.PaymentMethodVo getPay() {
        return pay;
    }

    public ReceiptBean getReceipt() {
        return receipt;
    }

    public String getShip() {
        return ship;
    }

    public int getShippingTime() {
        return shippingTime;
    }

    public void setPay(PaymentMethodBean.PaymentMethodVo pay) {
        this.pay = pay;
    }

    public void setReceipt(ReceiptBean receipt) {
        this.receipt = receipt;
    }

    public void setShip(String ship) {
        this.ship = ship;
    }

    public void setShippingTime(int shippingTime) {
        this.shippingTime = shippingTime;
    }
}
