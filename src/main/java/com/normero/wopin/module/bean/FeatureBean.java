/*
 * Holds a featured section: shop, category, a goods list, subtitle, title, content, name and URL,
 * with Gson mapping each key to a camelCase field.
 */
package com.normero.wopin.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeatureBean implements Serializable{
    @SerializedName("shop_id")
    public Long shopId;
    /**
     * The JSON key is spelled "catetory_name" and must match exactly.
     */
    @SerializedName("catetory_name")
    public String catetoryName;
    @SerializedName("catetory_id")
    public Integer catetoryId;
    /**
     * Filled from "good_list", or from "goods_list" when that key is used instead; stays null when
     * neither is present.
     */
    @SerializedName(alternate = "goods_list", value = "good_list")
    public List<FeatureGoodBean> goodList;
    @SerializedName("sub_name")
    public String subName;
    public Long id;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String  content;
    @SerializedName("name")
    public String  name;
    @SerializedName("url")
    public String url;
}
