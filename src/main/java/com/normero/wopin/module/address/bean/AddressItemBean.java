/*
 * Feeds the address list screen: when the list asks for a page, it fetches the user's addresses
 * through AddressModule and hands back the list inside the response wrapper, so each row is an
 * AddressBean with list-item behaviour.
 */
package com.normero.wopin.module.address.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.address.AddressModule;
import com.normero.wopin.module.bean.AddressBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class AddressItemBean extends AddressBean implements IListBean {
    /**
     * The page number, limit and extra argument are ignored, so every page request refetches the
     * full address list and unwraps the ArrayList from the response's data field.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int i, int limit, D d, IApiConfig aConfigInstance) {
        return new AddressModule().getAddressList().map(addressBeanBaseHttpListBean -> addressBeanBaseHttpListBean.data);
    }


}
