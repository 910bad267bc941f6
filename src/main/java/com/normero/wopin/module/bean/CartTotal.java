/*
 * Holds the cart totals, goods price and discount, as primitive doubles read through getters and
 * setters.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

public class CartTotal implements Serializable {

    /**
     * Both totals default to 0.0, so an unset total reads the same as a zero amount.
     */
    private double discount_price;
    private double goods_price;

    /**
     * An explicit no-argument constructor, so instances can be created empty and filled through
     * the setters.
     */
    public CartTotal() {
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }
}
