/*
 * A pay record row that can also load a page of records. From the parameter map built by
 * PayListFragment it reads the type, requests that page from DistributorPayModule, and maps the
 * response to its data field.
 */
package com.normero.wopin.module.distributor.pay;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.distributor.PayBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class PayListItemBean extends PayBean implements IListBean {


    @Override
    public <D extends Serializable> Observable getPageAt(int start, int offset, D d, IApiConfig iApiConfig) {
        if (d != null && d instanceof HashMap) {
            HashMap<String, String> params = (HashMap<String, String>) d;
            // page_no goes to getPaylist with the type.
            params.put("page_no",String.valueOf(start));
            // A missing type is sent as 0, and a non-numeric type makes parseInt throw. Any
            // parameter that is not a HashMap gets null back instead of an Observable.
            int type = 0;
            if(params.containsKey("type")){
                type = Integer.parseInt(params.get("type"));
            }
            return new DistributorPayModule().getPaylist(type, start).map(data -> data.data);
        }
        return null;
    }
}
