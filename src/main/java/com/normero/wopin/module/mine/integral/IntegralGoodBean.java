/*
 * Acts as both a points-exchange goods item and its list page loader. getPageAt builds request
 * parameters from the page number and a fixed stype of 0, calls a new IntegralModule, and unwraps
 * the list payload from the response.
 */
package com.normero.wopin.module.mine.integral;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.GoodBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

public class IntegralGoodBean extends GoodBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int po, int pc, D p, IApiConfig apiParams) {
        Map<String, String> params = Maps.newHashMap();
        params.put("page_no", String.valueOf(po));
        params.put("stype", String.valueOf(0));
        return new IntegralModule().getIntegralGoodList(params).map((resp) -> resp.data);
    }
}
