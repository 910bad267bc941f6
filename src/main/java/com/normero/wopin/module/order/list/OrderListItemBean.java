/*
 * Serves one page of the order list by building the query map and returning only the data part of
 * the list response.
 */
package com.normero.wopin.module.order.list;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.OrderBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OrderListItemBean extends OrderBean implements IListBean, Serializable {

    @Override
    public <D extends Serializable> Observable getPageAt(int pageNo, int pageSize, D searchKey, IApiConfig apiConfig) {
        // searchKey must be a HashMap<String, String>, or the cast fails. With pageNo 2 and status
        // "wait_pay", the query is page_no=2, tag=wait_pay. A map without status sends tag "null".
        HashMap<String, String> map = (HashMap<String, String>) searchKey;
        Map<String, String> pager = Maps.newHashMap();
        pager.put("page_no", String.valueOf(pageNo));
        if (searchKey != null) {
            pager.put("tag", String.valueOf(map.get("status")));
        }
        OrderListModule module = new OrderListModule();
        return module.getOrderListData(pager).map(bean -> bean.data);
    }
}
