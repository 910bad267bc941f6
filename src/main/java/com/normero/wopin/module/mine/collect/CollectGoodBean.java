/*
 * Serves as the favourited-product list item and its own pager: each page request builds a fresh
 * CollectModule, sends only the page number and unwraps the response to its data payload.
 */
package com.normero.wopin.module.mine.collect;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.GoodBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class CollectGoodBean extends GoodBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int nextLoadPage, int pageSize, D extParam, IApiConfig config) {
        return new CollectModule().getGoodDataList(nextLoadPage)
                .map(bean -> bean.data);
    }
}
