/*
 * A coupon row that also tells the paged list how to load a page, by calling CouponModule and
 * keeping only the data of each response.
 */
package com.normero.wopin.module.mine.coupon;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.CouponBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class CouponItemBean extends CouponBean implements IListBean {
    public CouponItemBean() {
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig api) {
        if (param != null && param instanceof Integer) {
            return new CouponModule().getCouponList(page, (Integer) param).map(bean -> bean.data);
        } else {
            return null;
        }
    }
}
