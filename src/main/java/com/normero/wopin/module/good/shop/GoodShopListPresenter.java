/*
 * Toggles favourites for shop list items. Each method subscribes to the model request and tracks
 * the subscription in mRxManage. It shows a wait indicator on subscribe, then on success shows the
 * server message, broadcasts a GoodCollectEvent carrying only the goods id and hides the
 * indicator. On error it prints the stack trace and hides the indicator, and no message is shown.
 */
package com.normero.wopin.module.good.shop;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.event.GoodCollectEvent;

public class GoodShopListPresenter extends GoodShopListContract.Presenter{
    public void addFavorite(String goodId){
        mRxManage.add(mModel.addLike(goodId)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(result -> {
                    mView.showMsg(result.message);
                    GoodBean goodBean = new GoodBean();
                    // A non-numeric goodId makes Integer.valueOf throw NumberFormatException
                    // inside this success callback.
                    goodBean.goodsId = Integer.valueOf(goodId);
                    // Only a result of 1 broadcasts the added state. removeFavorite posts its
                    // event whatever result holds.
                    if (result.result == 1) {
                        EventBus.getInstance().postEvent(new GoodCollectEvent(goodBean,true));
                    }
                    mView.hideWaitProgress();
                }, e -> {
                    e.printStackTrace();
                    mView.hideWaitProgress();

                }));
    }

    public void removeFavorite(String goodId){
        mRxManage.add(mModel.delectLike(goodId)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(result -> {
                    mView.showMsg(result.message);
                    GoodBean goodBean = new GoodBean();
                    goodBean.goodsId = Integer.valueOf(goodId);
                    EventBus.getInstance().postEvent(new GoodCollectEvent(goodBean,false));
                    mView.hideWaitProgress();
                }, e -> {
                    e.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

}
