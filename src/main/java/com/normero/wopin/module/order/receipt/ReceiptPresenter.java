/*
 * Concrete presenter for the receipt screen; it adds nothing to the abstract presenter it extends.
 */
package com.normero.wopin.module.order.receipt;

public class ReceiptPresenter extends ReceiptContract.AbstractReceiptPresenter{
}
