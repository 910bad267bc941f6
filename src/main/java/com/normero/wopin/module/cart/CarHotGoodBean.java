/*
 * Supplies pages of hot-selling goods to a list component. It builds the cart API service, calls
 * its hot goods endpoint for the requested page and unwraps the response's data payload.
 */
package com.normero.wopin.module.cart;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.GoodBean;

import io.reactivex.Observable;

import java.io.Serializable;

//热销商品
public class CarHotGoodBean extends GoodBean implements IListBean
{
    /**
     * Ignores pageSize, query and config and requests tag 1 (hot) at the given page.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int page,int pageSize,D query,IApiConfig config)
    {
        //获取热销数据
        return new Api<>(CartApi.class,new ApiConfig()).getApiService()
                .getHotGoods(1,page)
                .compose(RxSchedulers.io_main())
                .map(bean->
                {
                    // Only the response's data field is passed downstream, and every other field
                    // of the response is dropped here.
                    return bean.data;
                });
    }
}
