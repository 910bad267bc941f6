/*
 * Presenter that sends the withdraw-account request through the model, keeping the subscription in
 * mRxManage, and passes the API config on to the model.
 */
package com.normero.lib.thirdutils.module.withdraw.account;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.functions.Consumer;

public class WithdrawAccountPresenter extends WithdrawAccountContract.Presenter {

    @Override
    public void request(String name) {
        mRxManage.add(mModel.request(name).subscribe(new Consumer<BaseResponseModel>() {
            @Override
            public void accept(BaseResponseModel testModel) {
                // Any successful response shows a fixed message. Failures only print the stack
                // trace and are not reported to the view.
                mView.showMsg("suc");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();

            }
        }));
    }
    @Override
    public void setApiConfig(IApiConfig apiConfig) {
        super.setApiConfig(apiConfig);
        // The model holds its own reference to the config, which WithdrawAccountModule.request
        // needs when it builds the service.
        mModel.setApiConfig(apiConfig);
    }
}
