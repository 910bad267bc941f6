/*
 * Lets coupon lists load themselves: getPageAt ignores the page number and size, requires id to be
 * an Integer, and returns the data field of the getStoreBonus response.
 */
package com.normero.wopin.module.good.details;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.CouponBean;

import java.io.Serializable;

public class GoodDetailsCouponBean extends CouponBean implements IListBean {

    @Override
    public <D extends Serializable> io.reactivex.Observable getPageAt(int pageNum, int pageSize, D id, IApiConfig config) {
        return new GoodDetailsModule().getStoreBonus((Integer) id)
                .map((bean -> bean.data));
    }
}
