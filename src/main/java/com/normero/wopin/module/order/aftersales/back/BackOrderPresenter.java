/*
 * Presenter for the refund list with no members of its own; all behaviour comes from
 * BasePresenter.
 */
package com.normero.wopin.module.order.aftersales.back;

public class BackOrderPresenter extends BackOrderContract.BackOrderBasePresenter{
}
