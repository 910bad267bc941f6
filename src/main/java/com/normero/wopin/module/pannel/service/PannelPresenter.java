/*
 * Drives the panel screen. On create it fetches the floor with header value 0 and shows the
 * result, then always refetches with 3 through loadPannels, this time behind the wait spinner.
 * addLike3 and removeLike call the favorite endpoints, show the server message and post a
 * GoodCollectEvent on the EventBus. Every subscription goes into mRxManage.
 */
package com.normero.wopin.module.pannel.service;

import android.os.Bundle;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.event.GoodCollectEvent;

public class PannelPresenter extends PannelContract.Presenter {

    public void loadPannels() {
        mRxManage.add(mModel.getPannelList(3)
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(pannelBeanBaseHttpBean -> {
                    // A missing envelope or data passes null to showPannels, so the view must
                    // handle a null list.
                    mView.showPannels(pannelBeanBaseHttpBean != null && pannelBeanBaseHttpBean.data != null ? pannelBeanBaseHttpBean.data.panelList : null);
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    public void addLike3(String id){
        mRxManage.add(mModel.addLike(id)
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(pannelBeanBaseHttpBean -> {
                    mView.showMsg(pannelBeanBaseHttpBean.message);
                    GoodBean bean = new GoodBean();
                    // A non-numeric id throws inside onNext, and RxJava routes that to the error
                    // handler. The spinner is still hidden, but no event is posted.
                    bean.goodsId = Integer.valueOf(id);
                    // Only a result code of 1 posts the collected event; the message is shown in
                    // every case.
                    if (pannelBeanBaseHttpBean.result == 1) {
                        EventBus.getInstance().postEvent(new GoodCollectEvent(bean,true));
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    public void removeLike(String id){
        mRxManage.add(mModel.delectLike(id)
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(pannelBeanBaseHttpBean -> {
                    mView.showMsg(pannelBeanBaseHttpBean.message);
                    GoodBean bean = new GoodBean();
                    bean.goodsId = Integer.valueOf(id);
                    // Unlike addLike3, the un-collect event is posted without checking result.
                    EventBus.getInstance().postEvent(new GoodCollectEvent(bean,false));
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManage.add(mModel.getPannelList(0)
                .subscribe(pannelBeanBaseHttpBean -> {
                    mView.showPannels(pannelBeanBaseHttpBean != null && pannelBeanBaseHttpBean.data != null ? pannelBeanBaseHttpBean.data.panelList : null);

                    // loadPannels runs after the first fetch on both success and error, so the
                    // second request always follows.
                    loadPannels();
                }, throwable -> {
                    loadPannels();
                    throwable.printStackTrace();
                }));
    }
}
