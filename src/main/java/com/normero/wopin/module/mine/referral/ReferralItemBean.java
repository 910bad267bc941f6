/*
 * Row model for one referred member, filled from the list response. It also loads pages, turning a
 * page request into a listChildren.do call through a new ReferralModule.
 */
package com.normero.wopin.module.mine.referral;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class ReferralItemBean implements IListBean {

    public Long member_id;

    public String uname;

    public String email;

    public String face;

    public String nickname;

    public String name;

    public Long parentid;

    public Long agentid;

    public Long lv_id;

    public String lv_name;

    /**
     * Ignores condition and config. For pageNo 2 and pageSize 10 it posts page_no "2" and
     * page_size "10", plus the fixed pairs other=lv_id and order=desc, and emits the data field of
     * each response.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int pageNo, int pageSize, D condition, IApiConfig config) {
        HashMap<String, String> map = Maps.newHashMap();
        map.put("page_no", String.valueOf(pageNo));
        map.put("page_size", String.valueOf(pageSize));
        map.put("other", "lv_id");
        map.put("order", "desc");
        return new ReferralModule().getReferralList(map).map(r -> r.data);
    }
}
