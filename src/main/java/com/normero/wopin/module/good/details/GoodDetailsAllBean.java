/*
 * Gson model for a good's detail response: the good itself plus named groups of parameter
 * name-and-value pairs. SerializedName maps the snake_case JSON keys onto the camelCase fields,
 * and each class here is Serializable.
 */
package com.normero.wopin.module.good.details;

import com.normero.wopin.module.bean.GoodBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodDetailsAllBean implements Serializable {
    public GoodBean good;
	@SerializedName("goods_params_list")
	public ArrayList<GoodParamGroup> goodsParamsList;

    public static class GoodParamGroup implements Serializable {
		@SerializedName("group_name")
		public String groupName;
		@SerializedName("group_id")
		public String groupId;
		public List<GoodParamItem> params;
	}

	public static class GoodParamItem implements Serializable {
		@SerializedName("param_name")
		public String paramName;
		@SerializedName("param_value")
		public String paramValue;
	}
}
