/*
 * Plain serializable record of one ordered product with public fields; every field except state is
 * boxed and may be null, while state is an int that defaults to 0.
 */
package com.normero.wopin.module.order.bean;

import java.io.Serializable;

/**
 * 交易明细中的订单项部分（订单中的商品）
 */
public class OrderItem implements Serializable{
    public Integer cat_id;
    public Integer goods_id;
    public String image;
    public String name;
    public String order_sn;        //订单sn
    public Double price;
    public Integer product_id;     //产品id，SKU ID
    public Integer num;               //产品数量
    public String spec_json;       //规格
    public String trade_sn;
    public Integer ship_num;

    /**
     *状态：0-正常-; 1-无货，2-退货，3-已处理
     */
    public int state;
    public Integer item_id;

}
