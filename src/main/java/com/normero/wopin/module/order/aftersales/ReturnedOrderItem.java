/*
 * Serializable value object for one returned order line: its ids, name, thumbnail, unit price, and
 * the bought and returned quantities.
 */
package com.normero.wopin.module.order.aftersales;

import java.io.Serializable;

public class ReturnedOrderItem implements Serializable {
    public int id ;
    public int productId;
    public int itemId;
    public String goodsName;
    public String thumbnail;
    public double price;
    public int buyNumber ;
    public int returnNumber ;
    public int goodsId ;
}
