package com.normero.wopin.module.bean.distributor;

import java.io.Serializable;

//分销商基本信息
public class DistributorInfo implements Serializable
{
    /**
     * Every field is a String, including balance and the yes/no flags, so callers have to parse or
     * compare them as text.
     */
    public String id;               //分销商id
    public String uid;              //用户id
    public String grade;            //等级
    public String name;             //姓名
    public String nickname;         //昵称
    public String phone;            //电话
    public String company;          //公司
    public String superior;         //上级
    public String identity;         //身份证号
    public String bank;             //开户行
    public String cardholder;       //持卡人
    /**
     * This class implements Serializable, so the identity and bank card fields go along with any
     * serialized copy of it.
     */
    public String bankcard_number;  //银行卡号
    public String wechat;           //微信
    public String is_restrict;      //是否限制股
    public String is_director;      //是否董事
    public String status;           //状态
    public String fengmi_time;      //反米时间
    public String card_front;       //身份证正面
    public String card_back;        //身份证背面
    public String balance;          //账户余额
    public String team;             //团队
    public String team_member;      //团队成员
    public String create_time;       //创建时间
    public String superiors;        //上级代表
    public String is_delete;         //是否删除
    public String member_id;        //会员id
    public String update_time;        //修改时间
    public String avatar_url;       //用户头像
    public String apply_status;     //申请状态
    public String apply_time;       //申请时间
    public String company_name;     //公司名字
    public String is_apply;         //是否申请了
    public String store_id;         //店铺id
}
