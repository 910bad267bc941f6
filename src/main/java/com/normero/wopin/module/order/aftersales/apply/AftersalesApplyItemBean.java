/*
 * Wraps one product as a row in the apply list. getPageAt returns null, so this bean supplies no
 * paged request, and rows are set through replaceData in the apply fragment.
 */
package com.normero.wopin.module.order.aftersales.apply;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.ProductListBean;

import java.io.Serializable;

import io.reactivex.Observable;

public class AftersalesApplyItemBean implements IListBean {
    public ProductListBean productListBean;

    @Override
    public <D extends Serializable> Observable getPageAt(int i, int i1, D d, IApiConfig iApiConfig) {
        return null;
    }
}
