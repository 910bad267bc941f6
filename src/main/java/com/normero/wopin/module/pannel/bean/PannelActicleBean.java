/*
 * Article list item that also loads its own page: getPageAt posts a fixed body, page_no "1" and
 * type "2", through PannelModule.getStudyDetails. It maps the list envelope to its data field, so
 * the list view gets article beans without knowing the endpoint.
 */
package com.normero.wopin.module.pannel.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.StudyBean;
import com.normero.wopin.module.pannel.service.PannelModule;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class PannelActicleBean extends StudyBean implements IListBean{

    public PannelActicleBean() {
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int start, int size, D param, IApiConfig config) {

        HashMap p = Maps.newHashMap();
        p.put("page_no", String.valueOf(1));
        p.put("type", String.valueOf(2));
        return new PannelModule().getStudyDetails(p).map(httpBaseBean -> {
            return httpBaseBean.data;
        });
    }
}
