/*
 * Compile-time string constants naming the payment channels: Alipay, WeChat and account balance.
 */
package com.normero.lib.thirdutils.module.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayPlatformTypes {
    String TYPE_ALIPAY = "alipay";
    String TYPE_WECHAT = "wechat";
    String TYPE_BALANCE = "balance";
}
