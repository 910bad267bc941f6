/*
 * Models one material post from the list response and also acts as the list loader. The list view
 * calls getPageAt with the page number and category id, which sends them through MaterialModule
 * and unwraps the response to its data list. getImageUrlList turns the image entries into Uris for
 * the image grid.
 */
package com.normero.wopin.module.mine.material;

import android.net.Uri;
import android.text.TextUtils;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.ImageBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MaterialItemBean implements IListBean {

    public String id;
    public String institution_id;
    public String user_id;
    public String type_name;
    public String content; //内容
    public String create_time;

    //图片
    public ArrayList<ImageBean> images;
    public String hot;
    public String like_num; //点赞数
    public String comment_num; //评论数
    public String collection_num; //收藏数
    public String image_num;
    public String image_url;

    public String vedio_url; //视频地址
    public String lat; //经纬度
    public String lng; //经纬度
    public String flag;
    public String eliteImageList;

    public String elite_type;

    public String elite_name;
    public Long elite_time; //时间轴


    /**
     * Returns null, not an empty list, when there are no images; entries with an empty url are
     * dropped, so two images where one has a blank url give a one-element list.
     */
    public ArrayList<Uri> getImageUrlList() {
        if (images == null || images.isEmpty()) {
            return null;
        }

        ArrayList<Uri> uris = new ArrayList<>();
        for (ImageBean image : images) {
            if (!TextUtils.isEmpty(image.url)) {
                uris.add(Uri.parse(image.url));
            }
        }

        return uris;
    }

    /**
     * page is the page number; extraInfo is the type id passed via setParam and is sent as elite_type
     * in string form, e.g. 3L becomes "3". pageSize is not sent.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D extraInfo, IApiConfig apiConfig) {
        HashMap<String, String> params = Maps.newHashMap();
        params.put("page_no", String.valueOf(page));
        params.put("elite_type", String.valueOf(extraInfo));
        // A new MaterialModule is made for each page request, and map keeps only bean.data, so the
        // caller receives the item list rather than the wrapper.
        return new MaterialModule().getMaterialDataList(params).map((bean)->bean.data);
    }
}
