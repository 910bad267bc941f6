/*
 * A row of the footprint list that also loads its own pages. getPageAt builds paging parameters,
 * calls FootprintModule.getGoodDataList, and unwraps the data field of the response.
 */
package com.normero.wopin.module.mine.footprint;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品
 */

public class FootprintGoodBean implements IListBean{
    public GoodBean goodsVo;

    public static class GoodBean extends com.normero.wopin.module.bean.GoodBean {
        /**
         * FootprintGoodVH falls back to the first SKU's thumbnail when the goods thumbnail is
         * empty.
         */
        public ArrayList<ProductListBean> skuList;  //sku列表
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D extra, IApiConfig config) {
        HashMap<String, String> param = Maps.newHashMap();
        param.put("page_no", String.valueOf(page));
        param.put("page_size", String.valueOf(pageSize));
        // The extra and config arguments are ignored. Page 2 with size 10 sends
        // {"page_no":"2","page_size":"10"} through a new FootprintModule.
        return (new FootprintModule()).getGoodDataList(param).map(goodsBeanBaseHttpListBean -> goodsBeanBaseHttpListBean.data);
    }
}
