/*
 * Handles the distributor home screen's data loading: it runs the model's user request and reports
 * one DistributorInfo, or null, to a caller-supplied callback.
 */
package com.normero.wopin.module.distributor.main;

import android.os.Bundle;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.distributor.DistributorInfo;

/*
    经销商主页-事件处理
 */

public class DistributorManagerPresenterImpl extends
        DistributorManagerContract.DistributorManagerPresenter {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The subscription goes into mRxManage. The wait progress is shown on subscribe and hidden on
	 * both the success path and the error path. A null callback is allowed; only the progress
	 * changes then.
	 */
	public void fetchDistributorUser(io.reactivex.functions.Consumer<DistributorInfo> callback) {
		mRxManage.add(mModel.getDistributorUser()
		.compose(RxSchedulers.io_main())
		.doOnSubscribe(disposable -> mView.showWaitProgress())
		.subscribe(responseModel -> {
			// Only a response with code 0 and a non-empty list counts as success, and then only
			// the first item is passed on. A list with three entries still yields just
			// data.get(0).
			if (responseModel != null && responseModel.code == 0 && responseModel.data != null && responseModel.data.size() >0) {
				if(callback != null){
					callback.accept(responseModel.data.get(0));
				}
			} else {
				if(callback != null){
					callback.accept(null);
				}
			}
			mView.hideWaitProgress();
		}, e -> {
			if(callback != null){
				callback.accept(null);
			}
			e.printStackTrace();
			mView.hideWaitProgress();
		}));
	}
}
