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
     * Ignores page, pageSize, query and config and always requests getHotGoods(1,1), so every page
     * returns the same data.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int page,int pageSize,D query,IApiConfig config)
    {
        //获取热销数据
        return new Api<>(CartApi.class,new ApiConfig()).getApiService()
                .getHotGoods(1,1)
                .compose(RxSchedulers.io_main())
                .map(bean->
                {
                    // Emits only the payload, dropping the response wrapper.
                    return bean.data;
                });
    }
}
