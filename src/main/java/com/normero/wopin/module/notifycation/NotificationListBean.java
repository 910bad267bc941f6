/*
 * Supplies pages of notification data to the list widget. getPageAt sends page_no and page_size
 * and, depending on the type passed as param, requests the comment list or the message list from a
 * new NotificationModule, mapping each response to its data field.
 */
package com.normero.wopin.module.notifycation;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.NotificationBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationListBean extends NotificationBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int pageNm, int pageSize, D param, IApiConfig config) {
        HashMap params = Maps.newHashMap();
        params.put("page_no", String.valueOf(pageNm));
        params.put("page_size", String.valueOf(pageSize));

        // param must be an Integer, since the cast unboxes it and throws on null; 2 selects
        // comments and any other value, such as 1, is sent as file_type.
        int type = (int) param;
        if (type == 2) {
            return new NotificationModule().getCommentList(params).map((bean) -> {
                return ((BaseHttpListBean) bean).data;
            });
        } else {
            // file_type is stored as an Integer, while the paging values are strings.
            params.put("file_type", type);
            return new NotificationModule().getMessageList(params).map((bean) -> {
                return ((BaseHttpListBean) bean).data;
            });
        }
    }
}
