/*
 * Concrete coupon presenter with no behaviour beyond the contract's base presenter.
 */
package com.normero.wopin.module.mine.coupon;

public class CouponPresenter extends CouponContract.CouponBasePresenter {

}
