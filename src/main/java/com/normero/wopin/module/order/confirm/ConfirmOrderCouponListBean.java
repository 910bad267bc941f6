/*
 * Gson-mapped response listing available coupons, with a total count and one group per store.
 */
package com.normero.wopin.module.order.confirm;

import com.normero.wopin.module.mine.coupon.CouponItemBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderCouponListBean implements Serializable
{

    /**
     * Total coupon count as sent by the server, kept apart from the per-store lists.
     */
    public long totalNum;
    public ArrayList<StoreBonus> totalStoreBonus;

    public static class StoreBonus implements Serializable
    {
        /**
         * SerializedName maps the snake_case JSON keys to these camelCase fields.
         */
        @SerializedName("store_id")
        public Integer storeId;
        @SerializedName("store_name")
        public String storeName;
        /**
         * No annotation, so the JSON key must be exactly bonusList.
         */
        public List<CouponItemBean> bonusList;
    }
}
