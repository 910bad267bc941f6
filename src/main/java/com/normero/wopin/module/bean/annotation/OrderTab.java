/*
 * Declares a source-only annotation. Its nested mapper returns the six known order tab keys
 * unchanged and turns any other key into an empty string.
 */
package com.normero.wopin.module.bean.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**订单的标签
 * */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderTab
{
    class OrderTabMapper
    {
        public static String normalizeTab(String tab)
        {
            // Matching is exact and case-sensitive, so "Cancel" maps to "". A null tab throws
            // NullPointerException at this switch.
            switch (tab)
            {
                case "wait_ship":
                    return "wait_ship";
                case "wait_pay":
                    return "wait_pay";
                case "wait_rog":
                    return "wait_rog";
                case "wait_comment":
                    return "wait_comment";
                case "cancel":
                    return "cancel";
                case "complete":
                    return "complete";
                default:
                    return "";
            }
        }

    }}
