/*
 * Lets a reply list page itself. Each page request writes the page number and size into the
 * caller's HashMap filter, fetches comments through a new StudyDetailsModule, and emits only the
 * data list.
 */
package com.normero.wopin.module.study.details;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.ReplyBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class StudyDetailsReplyBean extends ReplyBean implements IListBean{
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D whereRequest, IApiConfig apiConfig) {
        // A null or non-HashMap filter yields null and not an observable.
        if (whereRequest == null || !(whereRequest instanceof HashMap)) {
            return null;
        }
        HashMap map = (HashMap) whereRequest;
        // The filter map is changed in place, so requesting page 3 overwrites the page_no left
        // from page 2.
        map.put("page_no", page);
        map.put("page_size", pageSize);
        return new StudyDetailsModule().getCommentList(map).map(bean -> bean.data);
    }
}
