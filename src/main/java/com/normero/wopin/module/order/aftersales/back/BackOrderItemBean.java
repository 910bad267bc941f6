/*
 * Refund list item that also acts as the list's page loader, forwarding a page request to the
 * refund list call.
 */
package com.normero.wopin.module.order.aftersales.back;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.BackOrderBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class BackOrderItemBean extends BackOrderBean  implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int pageNumber, int pageSize, D data, IApiConfig config) {

        BackOrderModule backOrderModule =new BackOrderModule();
        // Only pageNumber reaches the request; pageSize, data and config are ignored, and map
        // keeps just the response bean's data field.
        return backOrderModule.getBackOrderListData(pageNumber).map(bean->bean.data);
    }
}
