/*
 * Groups the promotions that can apply to one product: a gift, a fixed minus discount, a
 * half-price offer, a store bonus and a full-discount activity, each in its own field that is null
 * when unset. The nested beans are plain Serializable holders whose snake_case field names match
 * their JSON keys directly, since none uses @SerializedName.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.List;

public class GoodPromotionBean implements Serializable {
    public GiftBean gift;
    public MinusBean minus;
    public HalfPriceBean halfPrice;
    /**
     * bonus and fullDiscount reuse nested types from ActivityDetailModel and CartBean rather than
     * types declared here.
     */
    public ActivityDetailModel.ActivityDetail.StoreBonusType bonus;
    public CartBean.PromotionListBean.ActivityDetailBean fullDiscount;

    public static class GiftBean implements Serializable {

        public int gift_id;
        public String gift_name;
        public int goods_id;
        public String gift_img;
        public double gift_price;
        public int gift_type;
        public int actual_store;
        public int enable_store;
        public int disabled;
        public int create_time;
        public int shop_id;
    }

    public static class MinusBean implements Serializable {

        public int minus_id;
        public String title;
        public long start_time;
        public long end_time;
        public String description;
        /**
         * minus_price is a boxed Double, so it can be null, while the int fields here default to
         * 0.
         */
        public Double minus_price;
        public int disabled;
        public int range_type;
        public int shop_id;
        public String start_time_str;
        public String end_time_str;
        /**
         * Each entry names a covered product by goods_id and product_id, with the promotion type,
         * activity id and its own start and end times.
         */
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean implements Serializable {

            public int goods_id;
            public int product_id;
            public String promotion_type;
            public int activity_id;
            public String name;
            public String title;
            public String thumbnail;
            public long start_time;
            public long end_time;
        }
    }

    public static class HalfPriceBean implements Serializable {

        public int hp_id;
        public String title;
        public int shop_id;
        public int disabled;
        public long start_time;
        public long end_time;
        public String start_time_str;
        public String end_time_str;
        public int range_type;
        public String description;
        public List<GoodsListBeanXX> goodsList;

        /**
         * GoodsListBeanXX has the same fields as MinusBean.GoodsListBean in another order, but it
         * is a separate type, so a list of one cannot be assigned to a list of the other.
         */
        public static class GoodsListBeanXX implements Serializable {

            public String promotion_type;
            public int activity_id;
            public int product_id;
            public int goods_id;
            public String title;
            public String name;
            public String thumbnail;
            public long start_time;
            public long end_time;
        }
    }
}
