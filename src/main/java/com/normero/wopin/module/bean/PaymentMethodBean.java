/*
 * Holds the payment methods offered, each a PaymentMethodVo with its id, name, icon URL, plugin id
 * and client type. PayShipBean keeps the same Vo type for the checkout choice.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentMethodBean implements Serializable {

    public ArrayList<PaymentMethodVo> payment;

    public static class PaymentMethodVo implements Serializable {
        /**
         * 付款方式id
         */
        public int method_id;
        /**
         * 付款方式名称
         */
        public String method_name;
        /**
         * 图标URL
         */
        public String img_url;
        /**
         * 引擎id
         */
        public String plugin_id;
        /**
         * 客户端类型(h5,wechat)
         */
        public String client_type;
    }
}
