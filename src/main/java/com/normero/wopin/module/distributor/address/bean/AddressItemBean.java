/*
 * Lets the address list view load its rows through IListBean. Each page request fetches the
 * address list from AddressModule and unwraps it to its data list.
 */
package com.normero.wopin.module.distributor.address.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.distributor.AddressBean;
import com.normero.wopin.module.distributor.address.AddressModule;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.List;

public class AddressItemBean extends AddressBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int count, D parameter, IApiConfig config) {
       // Whatever page is asked for, this returns one getAddressList request mapped to bean.data,
       // so a null data field produces a null list.
       return new AddressModule().getAddressList().map(new Function<BaseHttpListBean<AddressItemBean>, List<AddressItemBean>>() {
            @Override
            public List<AddressItemBean> apply(BaseHttpListBean<AddressItemBean> bean) throws Exception {
                return bean.data;
            }
        });
    }
}
