/*
 * Holds one article with its tags, texts, media URLs, counts and category model. Equality and
 * hashing follow id, so two beans with the same positive id count as one article in sets and maps.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyBean implements Serializable {
    public Long id;
    public ArrayList<Tag> tag_list;
    /**
     * tagIdAndNameList holds untyped Objects, so items need a cast when read.
     */
    public ArrayList<Object> tagIdAndNameList; // 标签集
    public String title;
    public String sub_title;
    public String image_url;
    public String remark;
    public String china_name;
    public String sub_name;
    public String name;
    public String is_show;
    public String create_time;
    public String create_by;
    public String update_time;
    public String update_by;
    public String top_content;
    public String bottom_content;
    public Integer look_num;// 阅读量
    public Integer like_num;// 点赞量
    public Integer comment_num;// 评论量
    public Boolean is_praise;// 是否点赞
    public String boost;
    public String typeList;
    public StudyCategoryBean model;// 所属分类
    public String vedio_url;// 小视频
    public String big_vedio_url;// 大视频
    public String tag;

    @Override
    public boolean equals(Object o) {
        // Two beans are equal when their hash codes match, so equality is only as exact as
        // hashCode.
        return o != null && o instanceof StudyBean && hashCode() == o.hashCode();
    }

    @Override
    public int hashCode() {
        // The Long id is narrowed with intValue, e.g. id 7 hashes to 7; a null, zero or negative
        // id falls back to Object's hashCode.
        return id != null && id > 0 ? id.intValue() : super.hashCode();
    }

    /**
     * Tag holds one tag linked to an article by article_id; all its ids are strings.
     */
    public static class Tag implements Serializable{
        public String tag_id;
        public String tag_name;
        public String remark;
        public String article_id;
    }
}
