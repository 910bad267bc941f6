package com.normero.wopin.module.bean;

import java.io.Serializable;

/**
 * Des : json 底部价格信息
 */
public class PriceBean implements Serializable{
    /**
     * 商品总价
     */
    public double goods_price;

    /**
     * 最终应付款
     */
    public double total_price;

    /**
     * 优惠
     */
    public double discount_price;

    /**
     * 运费
     */
    public double freight_price;
    /**
     * 使用积分
     */
    public int exchange_point;

    /**
     * 是否是全场免邮
     */
    public int is_free_freight;
}
