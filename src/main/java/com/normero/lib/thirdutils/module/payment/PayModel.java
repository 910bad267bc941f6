/*
 * Serializable payment response whose fields Gson fills by name. The JSON key "package" is mapped
 * onto package_value because package is a reserved word in Java.
 */
package com.normero.lib.thirdutils.module.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: 支付，返回参数
 */

public class PayModel implements Serializable{
    public String order_no;
    public String callback_url;
    public String amount;
    public String product_name;
    public String sign;
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String package_value;
    public String noncestr;
    public String timestamp;
}
