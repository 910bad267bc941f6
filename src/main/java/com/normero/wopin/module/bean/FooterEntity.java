/*
 * Marks a footer item in a list built on IListBean; getPageAt always returns null, so this item
 * supplies no page data.
 */
package com.normero.wopin.module.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class FooterEntity implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int start, int size, D str, IApiConfig config) {
        return null;
    }
}
