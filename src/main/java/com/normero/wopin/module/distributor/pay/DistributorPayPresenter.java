/*
 * Adds nothing to the base pay presenter; the list view receives it through setPresenter.
 */
package com.normero.wopin.module.distributor.pay;

public class DistributorPayPresenter extends DistributorPayContract.AbstractPayPresenter {
}
