/*
 * Bean type for the footer row; it loads no pages, so getPageAt returns null.
 */
package com.normero.mvp.lib.base.listview;

import com.normero.mvp.lib.api.IApiConfig;

import io.reactivex.Observable;

import java.io.Serializable;

class FooterEntity implements IListBean{

    @Override
    public <D extends Serializable> Observable getPageAt(int pageIndex, int pageSize, D dParam, IApiConfig api) {
        return null;
    }
}
