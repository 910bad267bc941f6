package com.normero.wopin.module.bean.distributor;

import java.io.Serializable;

public class PayBean implements Serializable
{
    /**
     * An int compared numerically, whereas payment below is a String code.
     */
    public int type;                 //类型(1收入)
    public String record_id;         //记录ID
    public String id;                //流水号
    /**
     * Amounts are Strings and need parsing before any arithmetic.
     */
    public String money;             //提现多少钱
    public String before_money;      //提现前多少钱
    public String after_money;       //提现后多少钱
    public String user_id;           //用户ID
    public String remarks;           //备注
    public String create_time;       //提现时间
    public String payment;           //状态(1未支付 2已支付)
    public String store_id;          //店铺ID
}
