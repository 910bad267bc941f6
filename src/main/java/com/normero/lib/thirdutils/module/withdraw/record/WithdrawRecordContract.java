/*
 * Ties the withdrawal-record screen's MVP pieces together: the Model adds setApiConfig to the
 * service endpoints, the View receives totals and rows through loadWithdrawRecordInfo, and the
 * Presenter's onInitData picks institution or personal records by its flag.
 */
package com.normero.lib.thirdutils.module.withdraw.record;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface WithdrawRecordContract
{
    interface Model extends WithdrawRecordService, BaseModelCreate
    {
        void setApiConfig(IApiConfig api);
    }

    interface View extends BaseView
    {
        @Override
        void showMsg(String msg);

        void loadWithdrawRecordInfo(WithdrawRecordInfo data);
    }

    abstract class Presenter extends BasePresenter<Model, View>
    {
        public abstract void onInitData(boolean isOrg, String institutionId);
    }
}
