/*
 * Empty presenter: the referral list loads through its recycler, not through presenter calls.
 */
package com.normero.wopin.module.mine.referral;

public class ReferralPresenter extends ReferralContract.AbstractReferralPresenter {
}
