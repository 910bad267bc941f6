/*
 * Makes a MemberBean a list item so the team list can bind it with TeamListVH; its four displayed
 * fields are inherited and filled by the team screen.
 */
package com.normero.wopin.module.distributor.search;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.distributor.MemberBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class MemberListBean extends MemberBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int offset, int limit, D d, IApiConfig config) {
        return null;
    }
}
