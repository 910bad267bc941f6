/*
 * Holds one product record as Gson maps it from JSON, each field bound to its key by
 * @SerializedName. Equality and hashing rest on goodsId, so two beans with the same positive id
 * count as the same product in sets and maps even when their other fields differ.
 */
package com.normero.wopin.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodBean extends ExchangeBean implements Serializable{

    @SerializedName("goods_id")
    public Integer goodsId;

    @SerializedName("name")
    public String name;

    @SerializedName("meta_description")
    public String description;

    @SerializedName("meta_keywords")
    public String keywords;

    @SerializedName("page_title")
    public String pageTitle;

    @SerializedName("original_price")
    public Double originalPrice;

    @SerializedName("view_count")
    public Integer viewCount;

    @SerializedName("big")
    public String big;

    @SerializedName("small")
    public String small;

    @SerializedName("original")
    public String original;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("sord")
    public Integer sord;

    @SerializedName("market_enable")
    public Integer marketEnable;

    @SerializedName("intro")
    public String intro;

    @SerializedName("price")
    public Double price;

    @SerializedName("commission")
    public String commission;

    @SerializedName("sn")
    public String sn;

    /**
     * storeId is a primitive int, so a missing store_id key leaves it 0 rather than null, unlike
     * the Integer fields here; enableQuantity, skuId, weight and favoriteId behave the same way.
     */
    @SerializedName("store_id")
    public int storeId;

    @SerializedName("store")
    public Integer store;

    @SerializedName("enable_quantity")
    public int enableQuantity;

    @SerializedName("sku_id")
    public int skuId;

    @SerializedName("create_time")
    public Integer createTime;

    @SerializedName("last_modify")
    public Integer lastModify;

    @SerializedName("comment_count")
    public Integer commentCount;

    @SerializedName("goods_price")
    public Double goodsPrice;

    @SerializedName("comment_percent")
    public String commentPercent;

    /**
     * Gson fills buyNum from either buy_count or buy_num, whichever key the JSON carries; if both
     * appear, the one read last wins.
     */
    @SerializedName(value = "buy_count", alternate = "buy_num")
    public Integer buyNum;

    @SerializedName("weight")
    public double weight;

    @SerializedName("mktprice")
    public Double mktPrice;

    @SerializedName("specs")
    public String specs;

    @SerializedName("params")
    public String params;

    @SerializedName("adjuncts")
    public String adjuncts;

    @SerializedName("favorite_id")
    public int favoriteId;

    public Boolean favorited;

    @SerializedName("brand_id")
    public Integer brandId;

    @SerializedName("unit")
    public String unit;

    @SerializedName("type_id")
    public Integer typeId;

    @SerializedName("point")
    public Integer point;

    @SerializedName("tag_id")
    public Integer tagId;

    @SerializedName("disabled")
    public Integer disabled;

    @SerializedName("brief")
    public String brief;

    @SerializedName("goods_name")
    public String goodsName;

    @SerializedName("cat_id")
    public Integer catId;

    @SerializedName("goods_type")
    public String goodsType;

    @SerializedName("vip_price")
    public Double vipPrice;

    @SerializedName("ordernum")
    public Integer orderNum;

    /**
     * exchange holds a nested ExchangeBean read from the JSON, separate from the ExchangeBean
     * fields this class inherits.
     */
    @SerializedName("exchange")
    public ExchangeBean exchange;

    @Override
    public boolean equals(Object object) {
        // Two GoodBeans are equal when their hash codes match, so with positive ids, goodsId 12
        // equals goodsId 12 whatever the names or prices.
        return object != null && object instanceof GoodBean && hashCode() == object.hashCode();
    }

    @Override
    public int hashCode() {
        // Example: goodsId 42 hashes to 42; a null, zero or negative goodsId falls back to the
        // hashCode inherited from ExchangeBean.
        return goodsId != null && goodsId > 0 ? goodsId : super.hashCode();
    }
}
