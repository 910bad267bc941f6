/*
 * One list row: the product supplies the image, name and goods id, and the comment bean collects
 * what the user enters and is what gets submitted.
 */
package com.normero.wopin.module.order.comment.edit;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.ProductListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class OrderCommentEditListBean implements IListBean {

    public  ProductListBean mProductListBean;

    public OrderCommentEditBean mOrderCommentEditBean;

    @Override
    public <D extends Serializable> Observable getPageAt(int start, int pageSize, D model, IApiConfig config) {
        return null;
    }
}
