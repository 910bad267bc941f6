/*
 * Holds a refund or return record: reasons, status text, bank details, remarks from each party,
 * and an OperateAllowableBean saying which actions are open.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

public class BackOrderBean implements Serializable{
    public String refund_reason;
    public String sn;
    public String refund_status_text;
    public String seller_name;
    public String order_sn;
    public String warehouse_remark;
    /**
     * Boxed, so a missing refund price is null rather than 0.0; check before formatting.
     */
    public Double refund_price;
    public String refund_way;
    public String refund_status;
    public String customer_remark;
    public String return_account;
    public String bank_account_number;
    public String bank_account_name;
    public String bank_name;
    public String seller_remark;
    /**
     * A Long that stays null when the record has no creation time.
     */
    public Long create_time;
    public int id;
    public String pay_order_no;
    public String bank_deposit_name;
    public String finance_remark;
    public String trade_sn;
    public OperateAllowableBean operateAllowable;
    public String account_type;
    public int member_id;
    public int seller_id;
    public String member_name;
    public String refuse_reason;
    public String refuse_type;

    /**
     * A flag left out of the response stays false, so the matching action stays disabled.
     */
    public static class OperateAllowableBean implements Serializable{
        public boolean allowAdminApproval;
        public boolean allowStockIn;
        public boolean allowSellerApproval;
        public boolean allowCancel;
        public boolean allowApply;
    }






}
