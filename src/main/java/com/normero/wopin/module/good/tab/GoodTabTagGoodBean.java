/*
 * A goods item that is also the page loader for a topic tag's goods list. getPageAt asks
 * GoodTabModule for store 1's goods under the tag, and page size plays no part. A missing response
 * or payload becomes an empty list.
 */
package com.normero.wopin.module.good.tab;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.GoodBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodTabTagGoodBean extends GoodBean implements IListBean{

    // 获取专题下面的商品列表
    @Override
    public <D extends Serializable> Observable getPageAt(int pageNum, int pageSize, D param, IApiConfig iApiConfig) {
        // The tag is String.valueOf(param), so a null param is sent as the text "null". The page
        // number is sent as a string.
        return new GoodTabModule()
                .getStoreTagGoodsData(1,String.valueOf(param), String.valueOf(pageNum))
                .map(data ->
                {
                    // A response without data maps to an empty list instead of an error.
                    if(data == null || data.data == null){
                        return new ArrayList<GoodTabTagGoodBean>();
                    }
                    return data.data;
                });
    }
}
