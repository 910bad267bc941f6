package com.normero.lib.thirdutils.module.withdraw.record;

import com.normero.mvp.lib.api.IApiConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the withdrawal summary and list once per call; results go to the view only while it is
 * still attached.
 */
public class WithdrawRecordPresenter extends WithdrawRecordContract.Presenter
{
    @Override
    public void onInitData(final boolean isOrg, final String institutionId)
    {

        // Requests page 1 as large as the list can be, so the whole list comes in one load; the
        // totals come back alongside the detail list in the same response. The subscription is
        // kept in mRxManage so it can be cleared with the presenter.
        mRxManage.add((isOrg ? mModel.requestListForOrg(1,Integer.MAX_VALUE,institutionId) : mModel.requestListForPeople(1,Integer.MAX_VALUE)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if(mView!=null)
                {
                    mView.showWaitProgress();
                }
            }
        }).subscribe(new Consumer<WithdrawRecordInfo>()
        {
            @Override
            public void accept(WithdrawRecordInfo data) throws Exception
            {
                if(mView!=null)
                {
                    mView.loadWithdrawRecordInfo(data);
                    // The progress indicator is hidden on success and on error alike, so it never
                    // stays up.
                    mView.hideWaitProgress();
                }
            }
        }, new Consumer<Throwable>()
        {

            @Override
            public void accept(final Throwable e) throws Exception
            {
                e.printStackTrace();
                if(mView!=null)
                {
                    mView.hideWaitProgress();
                }
            }
        }));
    }
    @Override
    public void setApiConfig(IApiConfig api)
    {
        // Passes the config to the model too, since the model builds its clients from it.
        super.setApiConfig(api);
        mModel.setApiConfig(api);
    }
}
