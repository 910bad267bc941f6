/*
 * Holds a store's profile for display: name, banner, logo, counts of goods by kind, credit scores,
 * praise rate and whether the user has favorited it.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.List;

public class ShopBean implements Serializable {
    public String store_name;
    public String store_banner;
    public String store_logo;
    public String description;
    /**
     * goodsList uses an unbounded wildcard, so code that reads it gets plain Objects and must cast
     * each item.
     */
    public List<?> goodsList;
    public int goods_num;
    public int hot_num;
    public int new_num;
    public int recommend_num;
    public int store_recommend;
    public int store_credit;
    public int store_level;
    public int store_collect;
    public double store_desccredit ;//描述相符评分，开店申请时的默认动态评分开始周期(同store_votetime)后保存
    public double store_servicecredit;//服务态度评分，开店申请时的默认动态评分开始周期(同store_votetime)后保存
    public double store_deliverycredit;//物流服务评分，开店时为0，开店周期后保存动态评分
    public int store_id;
    public int favorited;
    public double praise_rate;
}
