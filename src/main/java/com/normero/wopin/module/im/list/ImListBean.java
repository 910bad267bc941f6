/*
 * Holds one row of the conversation list (member profile fields plus a conversation and its unread
 * count) and loads a page of such rows from the server. getPageAt turns the page number and size
 * into request parameters and asks ImModule for the list. It then drops null entries and hands the
 * result to RxSchedulers.io_main, which decides the threads the work runs on.
 */
package com.normero.wopin.module.im.list;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.im.ImModule;
import com.normero.wopin.module.im.bean.Conversation;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ImListBean implements IListBean{
    public Long parentid;
    public Long agentid;
    public Long member_id;
    public String uname;
    public String nickname;
    public String name;
    public String email;
    public String face;
    public Long lv_id;

    public Conversation conversation;
    public long unReadNum;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int size, D d, IApiConfig config) {
        HashMap<String, String> params = Maps.newHashMap();
        params.put("page_no",String.valueOf(page));
        params.put("page_size",String.valueOf(size));
        // The d and config arguments are ignored, and only page and size reach the request, as
        // strings: page 2 with size 20 gives page_no "2" and page_size "20".
        return new ImModule().getServerList(params).map(new io.reactivex.functions.Function<BaseHttpListBean<ImListBean>, List<ImListBean>>() {
            @Override
            public List<ImListBean> apply(BaseHttpListBean<ImListBean> records) throws Exception {
                List<ImListBean> data = Lists.newArrayList();
                // A null response, null data or an empty list all produce an empty list rather
                // than null, so subscribers always receive a list.
                if(records != null && records.data != null && !records.data.isEmpty()){
                    List<ImListBean> list = records.data;
                    for (ImListBean b:list) {
                        if(b == null){
                            continue;
                        }
                        data.add(b);
                    }

                }
                return data;
            }
        }).compose(RxSchedulers.<List<ImListBean>>io_main());
    }
}
