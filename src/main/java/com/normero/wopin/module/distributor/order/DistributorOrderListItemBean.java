/*
 * Fetches one page of distributor orders for the generic list view and returns the page's data.
 */
package com.normero.wopin.module.distributor.order;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.OrderBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 经销商订单
 */

public class DistributorOrderListItemBean extends OrderBean implements IListBean, Serializable {
    @Override
    public <D extends Serializable> Observable getPageAt(int index, int requestSize, D params, IApiConfig apiConfig) {
        HashMap<String, Object> parameters = (HashMap<String, Object>) params;
        HashMap<String, String> paramsMap = Maps.newHashMap();
        paramsMap.put("page_no", String.valueOf(index));
        if (parameters != null) {
            paramsMap.put("tag", String.valueOf(parameters.get("status")));
        }
        // A new module is built for each page, and the response wrapper is stripped down to its
        // data field.
        return new DistributorOrderListModule().getOrderListData(paramsMap).map(baseHttpListBean -> baseHttpListBean.data);
    }
}
