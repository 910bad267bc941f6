/*
 * Holds a coupon or bonus record. The plain fields use their JSON names as they are, while the
 * @SerializedName fields map snake_case keys onto camelCase names.
 */
package com.normero.wopin.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponBean implements Serializable {
    public int send_type;
    public long send_start_date;
    public long send_end_date;
    /**
     * Declared as Object, so they take any JSON shape and need a cast before use.
     */
    public Object recognition;
    public Object img_bonus;
    public double min_amount;
    public double max_amount;
    public int is_given;
    public int belong;
    public int limit_num;
    public int create_num;
    public int received_num;
    public String bonus_type;
    public int bonus_id;
    public String store_name;
    public Object order_sn;
    /**
     * Not one of the JSON keys named elsewhere here; defaults to false when absent.
     */
    public boolean check;

    @SerializedName("bonus_type_name")
    public String bonusTypeName;
    @SerializedName("type_id")
    public Integer typeId;
    /**
     * Filled from "store_id", or from "shop_id" when the response uses that key instead.
     */
    @SerializedName(alternate = "shop_id", value = "store_id")
    public Integer storeId;
    @SerializedName("type_name")
    public String typeName;
    @SerializedName("type_money")
    public Double typeMoney;
    @SerializedName("min_goods_amount")
    public Double minGoodsAmount;
    /**
     * Boxed Longs that stay null when absent, so a validity check must handle null first.
     */
    @SerializedName("use_start_date")
    public Long useStartDate;
    @SerializedName("use_end_date")
    public Long useEndDate;


    @SerializedName("order_id")
    public Long orderId;

    @SerializedName("shop_name")
    public String shopName;

    @SerializedName("used_time")
    public Long usedTime;

    /**
     * Boxed, so a coupon with no used field reads as null rather than 0.
     */
    @SerializedName("used")
    public Integer used;
}
