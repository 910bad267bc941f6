/*
 * Drives the feature screen's requests. Each method adds a model subscription to mRxManage, shows
 * the wait progress on subscribe, and hides it on success or error. Loads hand their result to a
 * caller-supplied Consumer, with null on error or when the reply is missing. Favorite changes show
 * the server message and post a GoodCollectEvent, which matching list items apply to themselves.
 */
package com.normero.wopin.module.features.main;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.bean.FeatureBean;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class FeaturesPresenter extends FeaturesContract.BaseFeaturesPresenter {

    public void loadFeatureList(int catetoryID, int type, final Consumer<ArrayList<FeatureBean>> callback) {
        HashMap queryOption = Maps.newHashMap();
        // shop_id is always 0; category and type are sent only when positive, so catetoryID 5 with
        // type 0 gives {shop_id=0, catetory_id=5}.
        queryOption.put("shop_id", String.valueOf(0));
        if (catetoryID > 0) {
            queryOption.put("catetory_id", String.valueOf(catetoryID));
        }
        if (type > 0) {
            queryOption.put("type", String.valueOf(type));
        }

        mRxManage.add(mModel.getFeatureList(queryOption)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                    // A null bean or null data reaches the callback as null.
                    callback.accept(bean != null?bean.data:null);
                    mView.hideWaitProgress();
                }, throwable -> {
                    mView.hideWaitProgress();
                    throwable.printStackTrace();
                    // Errors reach the caller as null, the same as an empty reply, so it cannot
                    // tell the two apart.
                    callback.accept(null);
                })
        );
    }

    public void addFavorite(final String goodsID) {
        mRxManage.add(mModel.addLike(goodsID)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                            mView.showMsg(bean.message);
                            GoodBean goodBean = new GoodBean();
                            // goodsID must be a decimal integer string for this conversion; the
                            // event needs only goodsId to find matching items.
                            goodBean.goodsId = Integer.valueOf(goodsID);
                            // Only a result of 1 broadcasts the favorite; other results still show
                            // the server message.
                            if (bean.result == 1) {
                                EventBus.getInstance().postEvent(new GoodCollectEvent(goodBean, true));
                            }
                            mView.hideWaitProgress();
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        }));
    }

    public void loadFeatureDetail(String topcontentId, final Consumer<FeatureBean> callback) {
        mRxManage.add(mModel.getFeatureDetail(topcontentId)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                    callback.accept(bean != null?bean.data:null);
                    mView.hideWaitProgress();
                }, throwable -> {
                    mView.hideWaitProgress();
                    throwable.printStackTrace();
                    callback.accept(null);
                }));
    }

    public void removeFavorite(final String goodsID) {
        mRxManage.add(mModel.delectLike(goodsID)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                            mView.showMsg(bean.message);
                            GoodBean goodBean = new GoodBean();
                            goodBean.goodsId = Integer.valueOf(goodsID);
                            // Unlike addFavorite, this event is posted whatever the result value
                            // is.
                            EventBus.getInstance().postEvent(new GoodCollectEvent(goodBean, false));
                            mView.hideWaitProgress();
                        },
                        throwable ->
                        {
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        }));
    }
}
