/*
 * Defines the order status codes as string constants. getOrderStateStr turns each code into its
 * Chinese display label, and any code it does not recognise falls to the default error label.
 */
package com.normero.wopin.module.bean.annotation;

import java.io.Serializable;

/**
 * 订单状态
 */
public class OrderStatus implements Serializable
{
    public static final String NEW = "NEW";//新订单
    public static final String INTODB_ERROR = "INTODB_ERROR";//出库失败
    public static final String CONFIRM = "CONFIRM";//已确认
    public static final String PAID_OFF = "PAID_OFF";//已付款
    public static final String SHIPPED = "SHIPPED";//已发货
    public static final String ROG = "ROG";//已收货
    public static final String COMPLETE = "COMPLETE";//已完成
    public static final String CANCELLED = "CANCELLED";//已取消
    public static final String AFTE_SERVICE = "AFTE_SERVICE";//售后中


    public static String getOrderStateStr(String status)
    {
        // A Java switch on a String throws NullPointerException when status is null, so callers
        // must pass a non-null code. Matching is case-sensitive, so lowercase "new" reaches the
        // default branch.
        switch (status)
        {
            case NEW:return "新订单";
            case INTODB_ERROR:return "出库失败";
            case CONFIRM:return "已确认";
            case PAID_OFF:return "已付款";
            case SHIPPED:return "已发货";
            case ROG:return "已收货";
            case COMPLETE:return "已完成";
            case CANCELLED:return "已取消";
            case AFTE_SERVICE:return "售后中";
            default: return "订单状态错误";
        }
    }
}
