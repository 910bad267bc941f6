package com.normero.wopin.module.bean;

import java.io.Serializable;

/**
 * Flags from the server deciding which order actions the screen offers; a missing key reads as
 * false.
 */
public class OrderAllowableBean implements Serializable {

    /**
     * 是否允许支付
     */
    public boolean allowPay;

    /**
     * 是否允许订单发货
     */
    public boolean allowShip;

    /**
     * 是否允许取消订单
     */
    public boolean allowCancel;

    /**
     * 是否允许取消完成
     */
    public boolean allowComplete;

    /**
     * 是否允许管理员确认
     */
    public boolean allowConfirm;

    /**
     * 物流追踪 type：Boolean 描述：是否允许查看物流
     */
    public boolean allowLookLogistics;

    /**
     * 售后申请 type：Boolean 描述：是否允许申请售后
     */
    public boolean allowApplyService;

    /**
     * 退款入口 type：Boolean 描述：是否显示退款入口
     */
    public boolean allowRog;

    /**
     * 发表评论 type：Boolean 描述：是否允许发表评论
     */
    public boolean allowComment;

    /**
     * 是否允许领取赠品
     */
    public boolean allowGift;


}
