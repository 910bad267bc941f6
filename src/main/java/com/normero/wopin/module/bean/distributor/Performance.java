/*
 * Serializable record of one user's performance figures and rewards. Every amount, ratio, time and
 * flag is held as a string, so no numeric parsing or arithmetic happens in this class.
 */
package com.normero.wopin.module.bean.distributor;

import java.io.Serializable;

public class Performance implements Serializable
{
    public String id;                       //业绩ID
    public String uid;                      //用户ID
    public String name;                     //姓名
    public String person_performance;       //个人业绩
    public String team_performance;         //团队业绩
    public String rank_time;                //具体时间
    public String rank_reward;              //晋升奖金
    public String agency_id;                //代理ID
    public String create_time;              //创建时间
    public String update_time;              //修改时间
    public String is_delete;                //是否删除
    public String spread_reward;            //推广奖金
    public String draw_percentage;          //提成比例%
    public String sales_reward;             //销售奖金
    public String million_reward;           //百万奖金
    public String total_reward;             //总奖金
    /**
     * Because the field is a String, check for confirmation by comparing against the string "2",
     * not the int 2.
     */
    public String is_confirm;               //是否确认(2确认 1不确认)
}
