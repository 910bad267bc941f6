/*
 * Extends the goods bean with a SKU list so a featured good can be shown as a list item.
 */
package com.normero.wopin.module.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;

public class FeatureGoodBean extends GoodBean implements IListBean {
    /**
     * Null when the response has no SKU list; check before iterating.
     */
    public ArrayList<ProductListBean> skuList;

    @Override
    public <D extends Serializable> Observable getPageAt(int i, int i1, D d, IApiConfig aConfigInstance) {
        return null;
    }
}
