/*
 * Concrete presenter that adds nothing to the abstract contract presenter.
 */
package com.normero.wopin.module.order.comment.list;

public class OrderCommentListPresenterImpl extends OrderCommentListContract.OrderCommentListPresenter {
}
