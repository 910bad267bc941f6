/*
 * Supplies one page of goods for the grid by calling GoodTabModule with the fixed arguments 1 and
 * "recommend" and the page number as a string, then mapping each list result to its data field.
 */
package com.normero.wopin.module.good.tab.recommend;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.good.tab.GoodTabModule;

import io.reactivex.Observable;

import java.io.Serializable;

public class RecommendBean extends GoodBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int limit, D d, IApiConfig iApiConfig) {

        return new GoodTabModule().getStoreTagGoodsRecommandData(1, "recommend", String.valueOf(page)).map(listResultBean -> listResultBean.data);
    }
}
