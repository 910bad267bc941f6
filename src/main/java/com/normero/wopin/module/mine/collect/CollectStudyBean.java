/*
 * Serves as the favourited-lesson list item and its own pager: it turns a page number into the
 * POST body and unwraps the response to its data payload.
 */
package com.normero.wopin.module.mine.collect;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.StudyBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CollectStudyBean extends StudyBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D extParam, IApiConfig config) {
        // For page 3 the body is page_no "3" and is_praise "true"; pageSize and extParam are not
        // sent.
        Map<String, String> param = Maps.newHashMap();
        param.put("page_no", String.valueOf(page));
        param.put("is_praise", String.valueOf(true));
        return new CollectModule().getStudyDataList((HashMap) param)
                .map(bean -> bean.data);
    }
}
