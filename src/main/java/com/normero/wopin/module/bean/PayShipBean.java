/*
 * Carries the payment and delivery-time choices for checkout: the payment methods to offer, the
 * selected one, the shipping time labels and the chosen shipping time. All four values come in
 * through the constructor, and each can be replaced by its setter. Nothing is checked, so nulls
 * pass straight through.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.List;

public class PayShipBean implements Serializable {
    private PaymentMethodBean.PaymentMethodVo selectPay;
    private int shiptime;
    private List<PaymentMethodBean.PaymentMethodVo> paymentList;
    private String[] shippingTimeArray;
    public PayShipBean(PaymentMethodBean.PaymentMethodVo selectPay, int shiptime, List<PaymentMethodBean.PaymentMethodVo> paymentList, String[] shippingTimeArray) {

        this.selectPay = selectPay;
        this.shiptime = shiptime;
        this.paymentList = paymentList;
        this.shippingTimeArray = shippingTimeArray;
    }


    public List<PaymentMethodBean.PaymentMethodVo> getPaymentList() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up here
        // too.
        return paymentList;
    }

    public PaymentMethodBean.PaymentMethodVo getSelectPay() {
        return selectPay;
    }

    public String[] getShippingTimeArray() {
        // Returns the stored array itself, so a caller that writes into it changes what this bean
        // holds.
        return shippingTimeArray;
    }

    public int getShiptime() {
        return shiptime;
    }

    public void setPaymentList(List<PaymentMethodBean.PaymentMethodVo> paymentList) {
        this.paymentList = paymentList;
    }

    public void setSelectPay(PaymentMethodBean.PaymentMethodVo selectPay) {
        this.selectPay = selectPay;
    }

    public void setShippingTimeArray(String[] shippingTimeArray) {
        this.shippingTimeArray = shippingTimeArray;
    }

    public void setShiptime(int shiptime) {
        this.shiptime = shiptime;
    }
}
