/*
 * Holds the checkout summary for a trade: buyer, payment type, consignee, price detail, and lists
 * of coupons, orders and gifts. It reuses the cart's coupon type and the shared price bean.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.List;

public class CheckoutModel implements Serializable{

    public String trade_sn; // 商品交易编号
    public int member_id;
    public String member_name;
    public String payment_type;
    public Consignee consignee;
    public PriceBean price_detail;
    public List<CartBean.CouponListBean> couponList;
    public List<OrderBean> orderList;
    public List<Gift> giftList;


    /**
     * A non-static inner class, so creating one in code needs an enclosing CheckoutModel instance.
     */
    public class Gift implements Serializable{
        public Integer seller_id;
        public Integer gift_id;
        public String gift_name;
        public Integer gift_num;

    }

    /**
     * Carries both district and county with their ids, so code reading a region should check which
     * one the response filled.
     */
    public class Consignee implements Serializable{
        public int consignee_id;
        public String name;
        public String mobile;
        public String telephone;
        public int province_id;
        public int city_id;
        public int district_id;
        public int county_id;
        public int town_id;
        public String province;
        public String city;
        public String district;
        public String county;
        public String town;
        public String address;

    }
}
