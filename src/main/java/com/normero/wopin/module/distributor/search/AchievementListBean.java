/*
 * Makes a Performance record a list item, so the shared list view can show achievement rows bound
 * by AchievementListVH; every displayed field is inherited from Performance.
 */
package com.normero.wopin.module.distributor.search;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.wopin.module.bean.distributor.Performance;

import io.reactivex.Observable;

import java.io.Serializable;

public class AchievementListBean extends Performance implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int offset, int limit, D d, IApiConfig config) {
        return null;
    }
}
