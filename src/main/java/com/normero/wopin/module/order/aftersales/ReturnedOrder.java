/*
 * Holds the fields of a refund or return application. confirmCancelMoney reads only order_sn,
 * refund_price, customer_remark and refund_reason, while returns send the whole object through
 * ReturnGoodsModel.
 */
package com.normero.wopin.module.order.aftersales;

import java.io.Serializable;

public class ReturnedOrder implements Serializable{
    public String order_sn;
    public String refund_reason;
    public String refund_way;
    public String customer_remark;
    public Double refund_price;
    public String account_type;
    public String return_account;
    public String bank_account_name;
    public String bank_account_number;
    public String bank_name;
    public String bank_deposit_name;

}
