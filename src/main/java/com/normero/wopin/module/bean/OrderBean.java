/*
 * Holds one order as the client receives it: amounts, shipping address parts, payment and invoice
 * details, status codes with display text, and the products it contains. Status values such as
 * order_status and pay_status are strings kept next to their _text forms. getShipRegionString is
 * the only method, and it builds one address line from the separate province, city, region and
 * town fields.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderBean implements Serializable {
    public Integer goods_num;

    public String sn;
    public Integer order_id;
    /**
     * need_pay_money, order_amount and the other Double amounts are boxed and may be null, while
     * discount_price, paymoney, weight and goods_price are primitives that default to 0.
     */
    public Double need_pay_money;
    public Double order_amount;
    public String items_json;// 订单项未转
    public String trade_sn;
    public int payment_method_id;
    public String order_status;
    public String order_status_text;
    public int member_id;
    public int seller_id;
    public Integer ship_provinceid;
    public String ship_zip;
    public String ship_name;
    public Integer ship_townid;
    public String ship_region;
    public Integer ship_regionid;
    public String ship_addr;
    public Integer ship_cityid;

    public String ship_mobile;

    public String ship_status;
    public String ship_tel;
    public String member_name;
    public String ship_time;
    public String receive_time;
    public String remark;
    public String admin_remark;
    public Double shipping_amount;
    public String create_time_str;
    public String cancel_reason;
    public String ship_time_str;
    public Double order_price;
    public String pay_order_no;
    public String payment_time;
    public String ship_town;
    public String ship_city;
    public String ship_province;
    public Long signing_time;
    public Integer is_gift;
    public Double shipping_price;
    public String logi_name;
    public String create_time;
    public String ship_no;
    public Integer logi_id;
    public Integer disabled;
    public String the_sign;
    public String seller_name;
    public Integer need_receipt; // 是否需要发票（0：不需要；1：需要开发票）

    public String service_status;

    public String receipt_phone;  // 增值税普通发票，公司发票时，收票人的手机号码

    public Integer receipt_two_type; // 二类类型

    public String receipt_content; // 明细

    public String bank_address;  // 单位地址

    public Integer warehouse_id; // 是否仓库发货 仓库ID
    public String opening_bank;  // 发票开户行及账号

    public String shipping_type; // 配送方式
    public String receipt_type; // 发票类型 normal 普通发票 / vat 增值税专用发票(开增值票的sn一定是正确的)

    public String service_tatus;// 售后状态 1：申请退款 2：同意退款 3：拒绝退款 4：审核通过 5：拒绝售后 6：取消售后 7：默认售后 8：退款成功 9 ：同意退货退款 10： 退货退款待提交物流信息 11 ：退货退款已提交物流信息

    /**
     * commentsProductsList and productList both hold ProductListBean items; the first is typed as
     * ArrayList, the second as any List.
     */
    public ArrayList<ProductListBean> commentsProductsList;

    public String ship_status_text; //虚拟值

    public double discount_price;

    public double paymoney;

    public List<CouponBean> couponList;

    /**
     * operateAllowable holds the flags that say which actions this order permits, such as paying,
     * cancelling or commenting.
     */
    public OrderAllowableBean operateAllowable;

    public double weight;

    public List<ProductListBean> productList;

    public String duty_invoice; // 单位名称

    public String payment_account; //支付账号

    public double goods_price;

    /**
     * receipt nests invoice data as a ReceiptBean, while fields such as receipt_title,
     * receipt_phone and duty_invoice also carry invoice data flat on the order.
     */
    public ReceiptBean receipt;

    public String comment_status; // 用户是否已点击去评论:(0:未点击去评论,1:取消所有评论按钮,2:去评论)

    public int shippingid;

    public String receipt_title;

    public int shipping_id;

    public Integer address_id;

    public String getShipRegionString() {
        // Joins the four parts with single spaces; through string concatenation a null part turns
        // into the text null, e.g. province A, city B, region null and town C give "A B null C".
        return ship_province + " " + ship_city + " " + ship_region + " " + ship_town;
    }


    public String payment_type;

    public String payment_name;

    public String payment_type_text; // 付款方式类型 ONLINE:在线支付  HUODAO:货到付款

    public String pay_status;// 订单付款状态:NO_PAY 未付款，PAY_YES 付款成功，PAY_CONFIRM 付款待确认，NO_APPLY_REFUND 未申请退款，YES_HAVE_REFUND 已退款，HAVA_REFUND 已申请退款,RETURN_FAIL 退款失败,WAIT_OFFLINE_PAY:等待线下支付

    public String pay_status_text;

    public String payment_method_name;

    public String payment_plugin_id;

}
