/*
 * Goods item in an article's horizontal product strip, extending GoodBean with the product's SKUs.
 */
package com.normero.wopin.module.study.details;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.ProductListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyDetailsGoodBean extends GoodBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int Index, int pagerCount, D params, IApiConfig mApiConfig) {
        return null;
    }

    /**
     * The first entry supplies the buy-now sku id and a fallback thumbnail.
     */
    public ArrayList<ProductListBean> skuList;

}
