package com.normero.lib.thirdutils.module.recharge;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

/**
 * One recharge option entry; every page request returns the full recharge config regardless of
 * page, number or extra.
 */
public class RechargeModel implements IListBean {

    /**
     * 数据字典 id
     */
    public String id;
    /**
     * 父级 id
     */
    public String parent_id;
    /**
     * 标识
     */
    public String label;
    /**
     * 数据标识
     */
    public String code;
    /**
     * 说明
     */
    public String description;
    /**
     * 备注
     */
    public String remarks;
    /**
     * Package-private UI selection state, not part of the server data.
     */
    boolean isSelected = false;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int number, D extra, IApiConfig apiConfig) {
        // The module is created fresh with the list's apiConfig; its params argument is not used.
        RechargeMoneyModule module = new RechargeMoneyModule();
        module.setApiConfig(apiConfig);
        return module.getRechargeConfig(null);
    }

}
