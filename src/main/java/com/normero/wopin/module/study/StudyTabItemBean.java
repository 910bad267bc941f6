/*
 * Lets the list widget fetch one page of study articles by using a HashMap condition as the
 * request body.
 */
package com.normero.wopin.module.study;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.StudyBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class StudyTabItemBean extends StudyBean implements IListBean {
    @SuppressWarnings("unchecked")
    @Override
    public <D extends Serializable> Observable getPageAt(int index, int pagesize, D condition, IApiConfig apiConfig) {
        // Any condition that is not a HashMap, including null, yields a null observable instead of
        // a request.
        if(condition != null && condition instanceof HashMap) {
            HashMap params = (HashMap)condition;
            // The page number is written into the caller's map, so the same map carries the latest
            // page_no into later requests.
            params.put("page_no",String.valueOf(index));
            // Only the data field of the wrapper is emitted, unwrapping it into the page contents.
            return new StudyTabModule().getStudyDetails(params).map(bean -> bean.data);
        } else {
            return null;
        }
    }
}
