/*
 * Wraps a reply so that it can also act as the page source for a reply list. The copy constructor
 * takes every field of an existing ReplyBean. getPageAt adds paging keys to a caller-supplied
 * HashMap, requests the comment list through ReplyDetailsModule and maps the response to its data
 * field.
 */
package com.normero.wopin.module.reply;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.ReplyBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class ReplyDetailsBean extends ReplyBean implements IListBean {

    /**
     * Fields are assigned by reference, so reply_list and images end up as the same list objects
     * as in the source bean.
     */
    public ReplyDetailsBean(ReplyBean replyBean) {
        this.id = replyBean.id;
        this.user_id = replyBean.user_id;
        this.data_id = replyBean.data_id;
        this.is_praise = replyBean.is_praise;
        this.praise_num = replyBean.praise_num;
        this.image_num = replyBean.image_num;
        this.voice_num = replyBean.voice_num;
        this.reply = replyBean.reply;
        this.reply_num = replyBean.reply_num;
        this.replystatus = replyBean.replystatus;
        this.reply_content = replyBean.reply_content;
        this.reply_user_id = replyBean.reply_user_id;
        this.reply_id = replyBean.reply_id;
        this.reply_type = replyBean.reply_type;
        this.replytime = replyBean.replytime;
        this.send_member = replyBean.send_member;
        this.reply_list = replyBean.reply_list;
        this.images = replyBean.images;
    }

    public ReplyDetailsBean() {
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D paramObj, IApiConfig apiConfig) {
        // Any parameter that is not a HashMap, null included, produces null instead of an
        // Observable.
        if (paramObj == null || !(paramObj instanceof HashMap)) return null;
        HashMap<String, Object> map = (HashMap<String, Object>) paramObj;
        // Writes into the caller's own map and replaces any earlier paging values. For example,
        // page 2 with pageSize 20 puts page_no=2 and page_size=20.
        map.put("page_no", page);
        map.put("page_size", pageSize);
        return new ReplyDetailsModule().<BaseHttpListBean<ReplyDetailsBean>>getCommentList(map).map(i -> i.data);
    }
}
