/*
 * Holds one reply to a comment with its author, text, images, like and reply counts. reply_list
 * reuses this same type, so replies can nest to any depth.
 */
package com.normero.wopin.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Des : 回复
 */
public class ReplyBean implements Serializable {
    public Long id;// 回复的ID
    public Long user_id;// 回复的用户ID
    public UserInfo send_member;// 回复用户信息
    public Long data_id;// 回复的评论ID
    public String reply;// 回复的内容
    /**
     * Gson fills replytime from either reply_time or replytime, whichever key the JSON carries.
     */
    @SerializedName(value = "reply_time", alternate = "replytime")
    public Long replytime;// 回复时间
    public String reply_type;// 所属类型
    public Boolean is_praise;// 是否点赞
    public Integer praise_num;// 点赞数
    public Integer reply_num;// 回复数量
    public Integer image_num;
    public Integer voice_num;
    public String reply_user_id;  // 被回复者
    /**
     * As a primitive, replystatus reads 0 when the key is missing, and 0 is none of the listed
     * codes.
     */
    public int replystatus;  // 操作状态 101进行中，102已点赞，103非法回复，104非法回复返回数据，200成功

    public String reply_content; // 回复的内容

    public ArrayList<ReplyBean> reply_list; //多层回复列表

    public ArrayList<ImageBean> images;

    public String reply_id;
}
