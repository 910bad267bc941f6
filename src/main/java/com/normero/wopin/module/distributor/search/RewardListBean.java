/*
 * Makes a SaleReward record a list item, so the reward list can bind it with RewardListVH and the
 * reward screen can total its amount fields.
 */
package com.normero.wopin.module.distributor.search;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.distributor.SaleReward;

import io.reactivex.Observable;

import java.io.Serializable;

public class RewardListBean extends SaleReward implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int offset, int limit, D d, IApiConfig config) {
        return null;
    }
}
