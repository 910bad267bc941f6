/*
 * Feature topic list item that also loads its own page: getPageAt posts a fixed body, type "2" and
 * shop_id "0", through PannelModule.getFeatureList. It maps the list envelope to its data field
 * for the list view.
 */
package com.normero.wopin.module.pannel.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.FeatureBean;
import com.normero.wopin.module.pannel.service.PannelModule;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class PannelFeatureBean extends FeatureBean implements IListBean{

    public PannelFeatureBean() {
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int start, int size, D param, IApiConfig config) {

        HashMap p = Maps.newHashMap();
        p.put("type", String.valueOf(2));
        p.put("shop_id", String.valueOf(0));
        return new PannelModule().getFeatureList(p).map(httpBaseBean -> {
            return httpBaseBean.data;
        });
    }
}
