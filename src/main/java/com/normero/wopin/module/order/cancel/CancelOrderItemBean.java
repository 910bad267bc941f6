/*
 * Wrapper that gives a product the IListBean type the cancel list needs; it only carries data.
 */
package com.normero.wopin.module.order.cancel;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.ProductListBean;

import io.reactivex.Observable;

import java.io.Serializable;

/**
 * <p>描述：取消订单界面－商品列表adapter使用的item的实体</p>
 */
public class CancelOrderItemBean implements IListBean {
    public ProductListBean productListBean;

    @Override
    public <D extends Serializable> Observable getPageAt(int pageNumber, int pageSize, D data, IApiConfig config) {
        // Returns null: in CancelOrderFragment this list gets its items through replaceData, not
        // through a page request.
        return null;
    }
}
