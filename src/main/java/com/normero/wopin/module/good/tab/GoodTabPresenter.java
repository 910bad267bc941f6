/*
 * Turns the model's goods-tab requests into subscriptions registered with mRxManage and hands the
 * outcome to the view or to a callback from the caller. Each load method passes the response data
 * to its callback only when result is 1 and data is non-null. Any other reply, and any error,
 * delivers null, so callers must treat null as nothing to show. The favorite methods instead show
 * the server message and post a GoodCollectEvent on the shared EventBus, so subscribers to that
 * event learn the good's new state. Except for the banner load, each request calls
 * showWaitProgress when subscribed and hideWaitProgress on both the success and the error path.
 */
package com.normero.wopin.module.good.tab;

import android.os.Bundle;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.bean.ADBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.normero.wopin.module.good.tab.recommend.RecommendListBean;
import com.google.common.collect.Maps;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodTabPresenter extends GoodTabContract.Presenter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Requests banners of the given type, sent as text in the path. Unlike the other loads it
     * shows no progress indicator. The callback may be null; the request is still made and its
     * result is dropped.
     */
    public void loadAdvertisements(int type, final Consumer<ArrayList<ADBean>> callback) {
        mRxManage.add(mModel.advertisement(String.valueOf(type))
                .subscribe(new Consumer<BaseHttpListBean<ADBean>>() {
                    @Override
                    public void accept(BaseHttpListBean<ADBean> baseHttpListBean) throws Exception {
                        // Success needs all three: a non-null body, result 1 and a non-null data
                        // list. An empty list still counts as success and is passed on.
                        if (baseHttpListBean != null && baseHttpListBean.result == 1 && baseHttpListBean.data != null) {
                            if (callback != null) {
                                callback.accept(baseHttpListBean.data);
                            }
                        } else {
                            // Null here covers both a failed result code and a missing body, so
                            // the caller cannot tell these apart from a network error.
                            if (callback != null) {
                                callback.accept(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.accept(null);
                        }
                        throwable.printStackTrace();
                    }
                })
        );
    }

    /**
     * Always loads the index goods of store 1; the store id is fixed here and not taken from a
     * parameter.
     */
    public void loadRecommendList(final Consumer<RecommendListBean> callback) {
        mRxManage.add(mModel.getStoreIndexGoodsData(1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the subscription starts, so the indicator covers the whole
                        // call.
                        mView.showWaitProgress();
                    }
                })
                .subscribe(new Consumer<BaseHttpBean<RecommendListBean>>() {
                    @Override
                    public void accept(BaseHttpBean<RecommendListBean> baseHttpBean) throws Exception {
                        if (baseHttpBean != null && baseHttpBean.result == 1 && baseHttpBean.data != null) {
                            if (callback != null) {
                                callback.accept(baseHttpBean.data);
                            }
                        } else {
                            if (callback != null) {
                                callback.accept(null);
                            }
                        }
                        // Hidden after the callback returns. If the callback throws, RxJava's
                        // lambda subscriber sends that exception to the error consumer below,
                        // which hides the indicator and calls the callback again with null.
                        mView.hideWaitProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.accept(null);
                        }
                        throwable.printStackTrace();
                        mView.hideWaitProgress();
                    }
                })
        );
    }

    /**
     * Adds a good to favorites. goodId must be a decimal integer string, because it is parsed back
     * into GoodBean.goodsId once the reply arrives.
     */
    public void addFavorite(final String goodId) {
        mRxManage.add(mModel.addLike(goodId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        // The server message is shown without checking result. The event below is
                        // posted only when the server reports success.
                        mView.showMsg(baseHttpBean.message);
                        GoodBean goodBean = new GoodBean();
                        // Only goodsId is filled in; the event carries this minimal GoodBean, with
                        // true meaning the good is now collected. A non-numeric goodId throws here
                        // after the message was shown, and the error consumer then hides the
                        // progress without posting any event.
                        goodBean.goodsId = Integer.valueOf(goodId);
                        if (baseHttpBean.result == 1) {
                            EventBus.getInstance().postEvent(new GoodCollectEvent(goodBean, true));
                        }
                        mView.hideWaitProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parse error nothing is shown to the user; only the stack
                        // trace is printed.
                        throwable.printStackTrace();
                        mView.hideWaitProgress();
                    }
                })
        );
    }

    /**
     * Mirror of addFavorite for removal; the same numeric-id requirement applies.
     */
    public void removeFavorite(final String goodId) {
        mRxManage.add(mModel.delectLike(goodId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        mView.showMsg(baseHttpBean.message);
                        GoodBean goodBean = new GoodBean();
                        goodBean.goodsId = Integer.valueOf(goodId);
                        // Posted with false whatever result the server returned, since no result
                        // check comes before it, unlike the add path.
                        EventBus.getInstance().postEvent(new GoodCollectEvent(goodBean, false));
                        mView.hideWaitProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mView.hideWaitProgress();
                    }
                })
        );
    }

    /**
     * Loads topic categories for shop 0 and the given type. The map is posted as the request body,
     * and every value is sent as a string, so type 3 becomes "3".
     */
    public void loadTitles(int type, final Consumer<ArrayList<GoodTabTitleBean>> callback) {
        HashMap params = Maps.newHashMap();
        params.put("shop_id", String.valueOf(0));
        params.put("type", String.valueOf(type));
        mRxManage.add(mModel.getTitleList(params)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(new Consumer<BaseHttpListBean<GoodTabTitleBean>>() {
                    @Override
                    public void accept(BaseHttpListBean<GoodTabTitleBean> baseHttpBean) throws Exception {
                        if (baseHttpBean != null && baseHttpBean.result == 1 && baseHttpBean.data != null) {
                            if (callback != null) {
                                callback.accept(baseHttpBean.data);
                            }
                        } else {
                            if (callback != null) {
                                callback.accept(null);
                            }
                        }
                        mView.hideWaitProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.accept(null);
                        }
                        throwable.printStackTrace();
                        mView.hideWaitProgress();
                    }
                })
        );
    }

    /**
     * Same body as loadTitles plus fixed paging values page "1" and size "20", so every call asks
     * for the same first page.
     */
    public void loadTitleContents(int type, final Consumer<ArrayList<GoodTabTitleBean>> callback) {
        HashMap params = Maps.newHashMap();
        params.put("shop_id", String.valueOf(0));
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(1));
        params.put("size", String.valueOf(20));
        mRxManage.add(mModel.getTitleContentList(params)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(new Consumer<BaseHttpListBean<GoodTabTitleBean>>() {
                    @Override
                    public void accept(BaseHttpListBean<GoodTabTitleBean> baseHttpBean) throws Exception {
                        if (baseHttpBean != null && baseHttpBean.result == 1 && baseHttpBean.data != null) {
                            if (callback != null) {
                                callback.accept(baseHttpBean.data);
                            }
                        } else {
                            if (callback != null) {
                                callback.accept(null);
                            }
                        }
                        mView.hideWaitProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.accept(null);
                        }
                        throwable.printStackTrace();
                        mView.hideWaitProgress();
                    }
                })
        );
    }
}
