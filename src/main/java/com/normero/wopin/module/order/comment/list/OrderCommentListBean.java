/*
 * An order row of the review list that can also load its own pages, unwrapping each response to
 * the list in its data field.
 */
package com.normero.wopin.module.order.comment.list;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.OrderBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class OrderCommentListBean extends OrderBean implements IListBean
{

    @Override
    public <D extends Serializable> Observable getPageAt(int start, int length, D d, IApiConfig config)
    {
        OrderCommentListModule module = new OrderCommentListModule();
        // Only start reaches the request; order_id is always 0, and length, d and config are
        // ignored.
        return module.getWaitComment(start, 0)
                .map(obj->{
                    return obj.data;
                });
    }
}
