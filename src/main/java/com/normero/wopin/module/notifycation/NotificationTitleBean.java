/*
 * Bean for one notification category's count row, and also the list's page source. Its getPageAt
 * ignores page, countInPage and extEntity and fetches the complete count list.
 */
package com.normero.wopin.module.notifycation;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.NotificationBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class NotificationTitleBean implements IListBean {

    public NotificationBean message ;
    public String id;
    public String name;
    public Integer action;
    public Integer num;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int countInPage, D extEntity, IApiConfig apiConfig) {
        // Every page request returns the same full list, unwrapped to its data field.
        return new NotificationModule().getMessageTitleList().map(bean -> bean.data);
    }
}
