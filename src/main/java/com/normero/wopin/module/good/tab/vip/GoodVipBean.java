/*
 * Supplies one page of goods for the member-custom grid. getPageAt builds the paging query, adds
 * is_use_vip=1 and asks GoodTabModule for the goods list.
 */
package com.normero.wopin.module.good.tab.vip;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.good.tab.GoodTabModule;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class GoodVipBean extends GoodBean implements IListBean {

    public GoodVipBean(){
    }


    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D params, IApiConfig apiConfig) {
        HashMap<String, String> map = Maps.newHashMap();
        map.put("page_no", String.valueOf(page));
        map.put("page", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        map.put("is_use_vip", String.valueOf(1));//会员定制
        // A new GoodTabModule is made on each call, and map keeps only the data field of each
        // response, dropping the wrapper.
        return (new GoodTabModule()).getGoodList(map).map(goodBeanApiBean -> goodBeanApiBean.data);
    }

}
