/*
 * Response wrapper for an activity's detail. The payload joins three optional parts: the promotion
 * activity, which reuses CartBean's nested activity type, a store bonus and a gift, each read and
 * written only through getters and setters. It implements Serializable so it can be passed whole
 * between screens.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

public class ActivityDetailModel implements Serializable {
    /**
     * Stays null until it is set or filled from a response; callers must check before reading its
     * parts.
     */
    private ActivityDetail data;
    private String message;
    /**
     * A primitive int, so a response without a result field reads as 0.
     */
    private int result;

    public ActivityDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(ActivityDetail data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Any of the three parts can be null when that kind of detail is absent, so check each one on
     * its own.
     */
    public static class ActivityDetail implements Serializable {
        /**
         * Reuses the cart's activity detail type, so the same fields, such as the full_money and
         * minus_value thresholds, apply here.
         */
        private CartBean.PromotionListBean.ActivityDetailBean activity;// 活动详情
        private StoreBonusType bonus;// 优惠券详情
        /**
         * Shares its type with the cart's gift list, so code that renders cart gifts can render
         * this one too.
         */
        private CartBean.FullDiscountGift gift;// 赠品详情

        public CartBean.PromotionListBean.ActivityDetailBean getActivity() {
            return activity;
        }

        public StoreBonusType getBonus() {
            return bonus;
        }

        public CartBean.FullDiscountGift getGift() {
            return gift;
        }

        public void setActivity(CartBean.PromotionListBean.ActivityDetailBean activity) {
            this.activity = activity;
        }

        public void setBonus(StoreBonusType bonus) {
            this.bonus = bonus;
        }

        public void setGift(CartBean.FullDiscountGift gift) {
            this.gift = gift;
        }

        /**
         * A non-static inner class, so creating one in Java code needs an enclosing ActivityDetail
         * instance, e.g. detail.new StoreBonusType().
         */
        public class StoreBonusType implements Serializable {
            private int belong;
            /**
             * Boxed, so it can be null; unlike the int fields beside it, it does not default to 0.
             */
            private Integer can_be_edit;
            private int create_num;
            private String img_bonus;
            private int is_given;
            private int limit_num;
            /**
             * A Double that stays null when absent; read it into a double only after a null check.
             */
            private Double min_goods_amount;
            private int received_num;
            private String recognition;
            /**
             * The send and use dates are boxed Longs that stay null when absent, so a window check
             * must handle null before comparing.
             */
            private Long send_end_date;
            private Long send_start_date;
            private int send_type;
            private Integer store_id;
            private int type_id;
            private Double type_money;
            private String type_name;
            private Long use_end_date;
            private int use_num;
            private Long use_start_date;

            public int getBelong() {
                return belong;
            }

            /**
             * Returns the Integer as stored; assigning it to an int unboxes it and throws
             * NullPointerException when it is null.
             */
            public Integer getCan_be_edit() {
                return can_be_edit;
            }

            public int getCreate_num() {
                return create_num;
            }

            public String getImg_bonus() {
                return img_bonus;
            }

            public int getIs_given() {
                return is_given;
            }

            public int getLimit_num() {
                return limit_num;
            }

            /**
             * Returns null when no minimum was given, so compare against an amount only after a
             * null check.
             */
            public Double getMin_goods_amount() {
                return min_goods_amount;
            }

            public int getReceived_num() {
                return received_num;
            }

            public String getRecognition() {
                return recognition;
            }

            public Long getSend_end_date() {
                return send_end_date;
            }

            public Long getSend_start_date() {
                return send_start_date;
            }

            public int getSend_type() {
                return send_type;
            }

            public Integer getStore_id() {
                return store_id;
            }

            public int getType_id() {
                return type_id;
            }

            /**
             * Returns null when no face value was given; adding it to a total unboxes it and fails
             * on null.
             */
            public Double getType_money() {
                return type_money;
            }

            public String getType_name() {
                return type_name;
            }

            public Long getUse_end_date() {
                return use_end_date;
            }

            public int getUse_num() {
                return use_num;
            }

            public Long getUse_start_date() {
                return use_start_date;
            }

            /**
             * The setters store values as given, with no range or null checks.
             */
            public void setBelong(int belong) {
                this.belong = belong;
            }

            public void setCan_be_edit(Integer can_be_edit) {
                this.can_be_edit = can_be_edit;
            }

            public void setCreate_num(int create_num) {
                this.create_num = create_num;
            }

            public void setImg_bonus(String img_bonus) {
                this.img_bonus = img_bonus;
            }

            public void setIs_given(int is_given) {
                this.is_given = is_given;
            }

            public void setLimit_num(int limit_num) {
                this.limit_num = limit_num;
            }

            public void setMin_goods_amount(Double min_goods_amount) {
                this.min_goods_amount = min_goods_amount;
            }

            public void setReceived_num(int received_num) {
                this.received_num = received_num;
            }

            public void setRecognition(String recognition) {
                this.recognition = recognition;
            }

            public void setSend_end_date(Long send_end_date) {
                this.send_end_date = send_end_date;
            }

            public void setSend_start_date(Long send_start_date) {
                this.send_start_date = send_start_date;
            }

            public void setSend_type(int send_type) {
                this.send_type = send_type;
            }

            public void setStore_id(Integer store_id) {
                this.store_id = store_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public void setType_money(Double type_money) {
                this.type_money = type_money;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setUse_end_date(Long use_end_date) {
                this.use_end_date = use_end_date;
            }

            public void setUse_num(int use_num) {
                this.use_num = use_num;
            }

            public void setUse_start_date(Long use_start_date) {
                this.use_start_date = use_start_date;
            }
        }
    }
}
