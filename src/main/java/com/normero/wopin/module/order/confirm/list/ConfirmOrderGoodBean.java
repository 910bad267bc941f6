/*
 * List item that wraps one ProductListBean for the confirm-order goods list.
 */
package com.normero.wopin.module.order.confirm.list;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.ProductListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class ConfirmOrderGoodBean implements IListBean {

    public ProductListBean goodBean;

    /**
     * Returns null, so this bean supplies no paged request of its own.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int pageCurrent, int pageSize, D d, IApiConfig mApiConfig) {
        return null;
    }
}
