/*
 * Loads the member profile for the tab and reports it through a callback, with the view's wait
 * indicator shown from subscription until the request ends.
 */
package com.normero.wopin.module.mine.main;

import android.os.Bundle;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.functions.Consumer;

public class MineTabPresenter extends MineTabContract.MineTabBasePresenter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void fetchUserInfo(Consumer<UserInfo> consumer) {
        // The subscription is handed to mRxManage; io_main is composed here because the model's
        // getUserMember returns the stream without it.
        mRxManage.add(
                mModel.getUserMember()
                        .compose(RxSchedulers.io_main())
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(bean -> {
                            // Only a result of 1 with non-null data counts as success, and that
                            // data is stored through UserInfo.updateUserBean before the consumer
                            // sees it; any other reply or an error passes null.
                            if (bean != null && bean.result == 1 && bean.data != null) {
                                UserInfo.updateUserBean(context, bean.data);
                                if (consumer != null) consumer.accept(bean.data);
                            } else {
                                if (consumer != null) consumer.accept(null);
                            }
                            mView.hideWaitProgress();
                        }, t -> {
                            if (consumer != null) consumer.accept(null);
                            t.printStackTrace();
                            mView.hideWaitProgress();
                        }));
    }
}
