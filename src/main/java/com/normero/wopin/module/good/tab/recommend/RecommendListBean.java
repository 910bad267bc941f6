/*
 * Gson maps the response's "hot", "new" and "recommend" arrays here; "new" becomes newX because
 * new is a Java keyword.
 */
package com.normero.wopin.module.good.tab.recommend;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecommendListBean implements Serializable {

    @SerializedName("hot")
    public List<RecommendBean> hot;
    @SerializedName("new")
    public List<RecommendBean> newX;
    @SerializedName("recommend")
    public List<RecommendBean> recommend;
}
