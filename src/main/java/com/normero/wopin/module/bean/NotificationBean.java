/*
 * Holds one message delivered to a user, such as a comment or a like, with sender details,
 * attached images and read state, in fields named after snake_case JSON keys.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationBean implements Serializable {
    public String id;// 消息ID
    public String title;// 标题
    public String content;// 内容
    public String message_id;// 消息ID
    public ArrayList<ImageBean> images;
    public Long create_time;
    public String remarks;
    public String xxxx;
    public String del_flag;
    public String message_type;
    public Long reply_id;// 回复ID
    /**
     * send_member reuses UserInfo, the same type that holds the signed-in user's profile.
     */
    public UserInfo send_member;// 发送会员用户信息
    public String data_id;// 数据(评论)ID
    public String user_id;// 收件人id
    public Integer is_read;// 是否已读 1：已读 2：未读（1001评论只有已读未读类型）
    public String operation_type;// 操作类型 1001评论 2001点赞
    public Long update_time;
    public String common_id;
    public String file_type;
}
