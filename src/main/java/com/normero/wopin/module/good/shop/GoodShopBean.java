/*
 * A goods item that is also the page loader for the shop goods list. getPageAt writes the paging
 * fields into the caller's parameter map, runs the list request through GoodShopListModule and
 * emits only the response's data list.
 */
package com.normero.wopin.module.good.shop;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.GoodBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class GoodShopBean  extends GoodBean implements IListBean{
    public GoodShopBean() {
        super();
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D bean, IApiConfig iApiConfig) {
        // The parameter object must be a HashMap or this cast throws ClassCastException. The same
        // map is changed in place, so each page request overwrites page_no, page_size and stype,
        // while keys the caller set earlier, such as category_id, are kept.
        HashMap param = (HashMap) bean;
        param.put("page_no", String.valueOf(page));
        param.put("page_size", String.valueOf(pageSize));
        param.put("stype", String.valueOf(1));
        return new GoodShopListModule().getGoodDataList(param).map(httpData -> httpData.data);
    }
}
