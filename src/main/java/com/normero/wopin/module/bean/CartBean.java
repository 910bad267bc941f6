/*
 * Holds one seller's cart group: price, weight, gift points, products grouped under promotions,
 * and gift and coupon lists. The nested types describe promotions, activity details, specs, gifts
 * and coupons, and are reused by other beans. Two helpers scan every product under every promotion
 * to tell whether the whole store is selected, one by the is_check value and one by the check
 * flag.
 */
package com.normero.wopin.module.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;

public class CartBean implements IListBean {
    public int seller_id;
    public String seller_name;
    public int shipping_type_id;
    public String shipping_type_name;
    public int giftPoint;
    public Double weight;
    public PriceBean price;
    public ArrayList<ProductListBean> productList;
    public ArrayList<FullDiscountGift> giftList;
    public ArrayList<PromotionListBean> promotionList;
    public ArrayList<CouponListBean> couponList;
    /**
     * Uses the same coupon type as couponList.
     */
    public ArrayList<CouponListBean> giftCouponList;

    @Override
    public <D extends Serializable> Observable getPageAt(int i, int i1, D d, IApiConfig aConfigInstance) {
        return null;
    }

    /**
     * One promotion group inside the cart, holding its own productList and totals.
     */
    public static class PromotionListBean implements Serializable {
        public int is_group;
        public double discountPrice;
        public double spreadPrice;
        public double subtotal;
        public String promotion_type;
        public ActivityDetailBean activity_detail;
        public ArrayList<ProductListBean> productList;

        /**
         * Describes the activity behind a promotion; the int is_* fields act as switches, where 1
         * turns a feature on.
         */
        public static class ActivityDetailBean implements Serializable {

            public int fd_id;
            public int shop_id;
            public String title;
            public long start_time;
            public long end_time;
            public String description;
            public int is_full_minus;
            public int is_free_ship;
            public int is_discount;
            public double discount_value;
            public double minus_value;
            public double full_money;
            public int is_send_point;
            public int point_value;
            public int is_send_gift;
            public int gift_id;
            public int is_send_bonus;
            public int range_type;
            public int disabled;
            public String start_time_str;
            public String end_time_str;
            public int bonus_id;
            public ArrayList<GoodsListBean> goodsList;

            /**
             * Here start_time and end_time are ints, while the outer activity holds them as longs.
             */
            public static class GoodsListBean implements Serializable {

                public int product_id;
                public int start_time;
                public int goods_id;
                public int end_time;
                public String name;
                public String title;
                public String thumbnail;
                public String promotion_type;
                public int activity_id;
            }

            public void setGoodsList(ArrayList<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * Checks the flags in a fixed order and returns the label for the first one equal to
             * 1: with is_free_ship=1 and is_full_minus=1 the free-shipping label wins, and with no
             * flag set the unknown-promotion label is returned.
             */
            public String getGroupActivityName() {
                if (is_free_ship == 1) {
                    return "免邮";
                } else if (is_full_minus == 1) {
                    return "满减";
                } else if (is_send_point == 1) {
                    return "送积分";
                } else if (is_send_bonus == 1) {
                    return "送优惠券";
                } else if (is_send_gift == 1) {
                    return "送赠品";
                } else {
                    return "未知促销";
                }
            }

        }
    }

    public static class SpecListBean implements Serializable {

        public int spec_id;
        public int spec_value_id;
        public String spec_name;
        public String spec_value;
        public String spec_image;
        public int spec_type;
    }

    /**
     * Every field is boxed, so any of them can be null when the gift data omits it.
     */
    public static class FullDiscountGift implements Serializable {
        public Integer gift_id;
        public Integer goods_id;
        public String gift_name;
        public String gift_img;
        public Double gift_price;
        public Integer actual_store;
        public Integer enable_store;
        public Integer gift_type;

        public Integer shop_id;

        public Long create_time;

        public Integer disabled;
    }

    /**
     * end_time is held as text, not as a timestamp.
     */
    public static class CouponListBean implements Serializable {
        public int coupon_id;
        public int seller_id;
        public double amount;
        public String use_term;
        public String end_time;
    }

    /**
     * True only if every product in every promotion has is_check other than 0. The break leaves
     * only the inner loop, but once false the result stays false. With no promotions, or only
     * empty promotions, it returns true.
     */
    public boolean storeIsCheck()
    {
        boolean isStoreCheck = true;
        for(PromotionListBean promotionListBean : promotionList)
        {
            for(ProductListBean productListBean : promotionListBean.productList)
            {
                if(productListBean.is_check==0)
                {
                    isStoreCheck = false;
                    break;
                }
            }
        }
        return isStoreCheck;
    }
    /**
     * Same scan as storeIsCheck but reads each product's boolean check flag instead of is_check,
     * so the two can disagree for the same cart.
     */
    public boolean storeEditIsCheck()
    {
        boolean isStoreCheck = true;
        for(PromotionListBean promotionListBean : promotionList)
        {
            for(ProductListBean productListBean : promotionListBean.productList)
            {
                if(!productListBean.check)
                {
                    isStoreCheck = false;
                    break;
                }
            }
        }
        return isStoreCheck;
    }

}
