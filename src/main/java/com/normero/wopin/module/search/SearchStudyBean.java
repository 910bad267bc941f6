/*
 * Adapts study items to the paged list: each page request turns the page number and keyword into a
 * body for searchStudyList and emits only the response's data list.
 */
package com.normero.wopin.module.search;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.StudyBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class SearchStudyBean extends StudyBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int pageNum, int pageSize, D token, IApiConfig config) {
        HashMap params = Maps.newHashMap();
        params.put("page_no", String.valueOf(pageNum));
        params.put("name", String.valueOf(token));// 搜索关键字
        return new SearchModule().searchStudyList(params).map(entry -> entry.data);
    }
}
