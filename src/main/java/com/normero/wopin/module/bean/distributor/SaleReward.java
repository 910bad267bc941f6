/*
 * Serializable row for the sales ranking that carries only the id, user, personal performance and
 * total reward as strings.
 */
package com.normero.wopin.module.bean.distributor;

import java.io.Serializable;

//销售排行榜
public class SaleReward implements Serializable
{
    public String id;                           //业绩ID
    public String uid;                          //用户ID
    public String name;                         //用户
    public String person_performance;           //个人业绩
    public String total_reward;                 //总奖金
}
