/*
 * MVP contract for the review list: an empty presenter base, a view with no extra callbacks, and a
 * model that is the Retrofit interface itself.
 */
package com.normero.wopin.module.order.comment.list;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface OrderCommentListContract
{
    abstract class OrderCommentListPresenter extends BasePresenter<OrderCommentListContract.Model, OrderCommentListContract.OrderCommentListView>
    {
    }

    interface OrderCommentListView extends BaseView
    {
    }

    interface Model extends BaseModelCreate, OrderCommentListApi
    {
    }
}
