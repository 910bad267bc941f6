/*
 * Describes one withdrawal amount option from the config list, and also acts as the list bean
 * whose page loader fetches those options.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class WithdrawModel implements IListBean {
    public String label;

    public String id;

    public String code;

    public String parent_id;

    public String description;

    public String remarks;

    /**
     * Read by WithdrawVH to mark the option's text view as selected.
     */
    boolean isSelected = false;//是否是选中状态

    @Override
    public <D extends Serializable> Observable getPageAt(int index, int count, D data, IApiConfig mApiConfig) {
        // Builds a fresh WithdrawModule with the given API config and returns its whole withdraw
        // config list as the page.
        WithdrawModule module = new WithdrawModule();
        module.setApiConfig(mApiConfig);
        return module.getWithdrawConfig(null);
    }
}
