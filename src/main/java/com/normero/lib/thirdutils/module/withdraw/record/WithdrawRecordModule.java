/*
 * Fetches withdrawal records through Retrofit for the presenter. setApiConfig has to be called
 * first, because each request builds a new Api from WithdrawRecordService and the stored config.
 * The call runs on the io scheduler, and its result is delivered on the Android main thread, so
 * the presenter can update views directly.
 */
package com.normero.lib.thirdutils.module.withdraw.record;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawRecordModule implements WithdrawRecordContract.Model
{
    private IApiConfig mApiConfig;

    @Override
    public Observable<WithdrawRecordInfo> requestListForOrg(int page,int size,String institutionId)
    {
        return new Api<>(WithdrawRecordService.class, mApiConfig).getApiService().requestListForOrg(page, size, institutionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<WithdrawRecordInfo> requestListForPeople(int page, int size)
    {
        return new Api<>(WithdrawRecordService.class, mApiConfig).getApiService().requestListForPeople(page,size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setApiConfig(IApiConfig api)
    {
        mApiConfig=api;
    }
}
