/*
 * Wraps the loaded order as the list header item. getPageAt returns null, so this bean supplies no
 * paged request, and its data arrives through updateHeadData in the apply fragment.
 */
package com.normero.wopin.module.order.aftersales.apply;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.OrderBean;

import java.io.Serializable;

import io.reactivex.Observable;

public class AftersalesApplyHeadBean implements IListBean {
    public OrderBean orderBean;

    @Override
    public <D extends Serializable> Observable getPageAt(int i, int i1, D d, IApiConfig iApiConfig) {
        return null;
    }
}
