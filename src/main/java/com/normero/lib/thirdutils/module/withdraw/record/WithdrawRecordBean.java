package com.normero.lib.thirdutils.module.withdraw.record;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

/**
 * One row of the withdrawal history list; fields stay strings and are shown as received, with
 * money prefixed by a yuan sign.
 */
public class WithdrawRecordBean implements IListBean
{
    public String withdraw_time;
    public String receive_time;
    public String money;
    public String status;
    @Override
    public <D extends Serializable> Observable getPageAt(int i, int i1, D d, IApiConfig iApiConfig)
    {
        // Paging is not used here; a list refresh re-triggers the full data load instead
        WithdrawRecordFragment.onPostRefershData();
        // Returns no observable, so the list never pages on its own; the refresh event is the only
        // reload path.
        return null;
    }
}
