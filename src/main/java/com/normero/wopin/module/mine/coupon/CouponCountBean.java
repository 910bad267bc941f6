/*
 * Serializable holder for the counts of unused, used and expired coupons.
 */
package com.normero.wopin.module.mine.coupon;

import java.io.Serializable;

public class CouponCountBean implements Serializable{
    public int unused_count;
    public int used_count;
    public int expired_count;

}
