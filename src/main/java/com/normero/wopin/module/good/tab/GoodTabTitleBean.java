/*
 * Topic record returned by the title list request, with an optional list of its goods. getPageAt
 * also makes it the page loader for that list: it builds the request map with shop_id fixed at 0,
 * the parameter as the topic type and the page number and size, then returns the payload list, or
 * an empty list when the response or its data is missing.
 */
package com.normero.wopin.module.good.tab;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GoodTabTitleBean implements IListBean {

    public Integer id;
    public String name;
    public Integer catetory;
    public Integer shop_id;
    public String cover_image_url;
    public String title;
    public Integer sort;
    public String content;
    public Long create_time;
    public String url;

    public ArrayList<GoodTopicTitleGoodBean> good_list;

    @Override
    public <D extends Serializable> Observable getPageAt(int pageNum, int pageSize, D param, IApiConfig iApiConfig) {
        HashMap map = Maps.newHashMap();
        map.put("shop_id", String.valueOf(0));
        // The parameter is converted with String.valueOf, so a null parameter is sent as the text
        // "null".
        map.put("type",String.valueOf(param));
        map.put("page", String.valueOf(pageNum));
        map.put("size", String.valueOf(pageSize));
        // A missing response or payload becomes an empty list.
        return new GoodTabModule().getTitleList(map).map(data -> data == null || data.data == null ? new ArrayList() : data.data);
    }


    /**
     * Goods entry inside a topic's good_list, adding a SKU list to the base goods fields.
     */
    public static class GoodTopicTitleGoodBean extends GoodBean implements IListBean {
        public ArrayList<ProductListBean> skuList;
        @Override
        public <D extends Serializable> Observable getPageAt(int pageNum, int pageSize, D param, IApiConfig iApiConfig) {
            return null;
        }
    }
}
