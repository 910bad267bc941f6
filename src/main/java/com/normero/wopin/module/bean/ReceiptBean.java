package com.normero.wopin.module.bean;

import com.normero.wopin.module.bean.annotation.OwnerType.OwnerTypeMapper;

import java.io.Serializable;

/**
 * 发票信息
 */
public class ReceiptBean implements Serializable {

    /**
     * title : string //发票抬头
     * content : string //发票内容
     * two_type : 0 //发票二类类型
     * type : string //发票类型：normal 普通发票，vat 增值税专用发票
     * need_receipt : 1 //是否需要发票（0：不需要；1：需要）
     */
    public int id;

    /**
     * 0 means no invoice and 1 means an invoice is needed.
     */
    public int need_receipt;

    public Integer receipt_two_type;

    /**
     * 抬头名称
     */
    public String title;

    /**
     * Private and written only through the mapper, so reads and writes both go through
     * toOwnerType.
     */
    private String type;

    /**
     * 订单收票人电话
     */
    public String receipt_phone;

    /**
     * 单位地址
     */
    public String bank_address;

    /**
     * 发票税号
     */
    public String duty_invoice;

    /**
     * 开户行( 行名 )
     */
    public String opening_bank;

    /**
     * 发票内容
     */
    public String content = "明细";

    /**
     * Maps on read as well, so a raw value set by Gson through the field is still converted.
     */
    public String getType() {
        return OwnerTypeMapper.toOwnerType(type);
    }

    public void setType(String value) {
        this.type = OwnerTypeMapper.toOwnerType(value);
    }
}
