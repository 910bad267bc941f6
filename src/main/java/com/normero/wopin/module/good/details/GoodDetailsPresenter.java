/*
 * Drives the goods details screen. Each method asks the model for one or more requests, checks or
 * combines the wrapped responses, and reports through mView, the EventBus or a callback the caller
 * supplies. Every subscription is added to mRxManage, the container inherited from the base
 * presenter. Most methods show a wait progress on subscribe and hide it in both the success and
 * error handlers. Cart and favourite changes are broadcast as CartSumEvent and GoodCollectEvent
 * for listeners elsewhere.
 */
package com.normero.wopin.module.good.details;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.event.CartSumEvent;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class GoodDetailsPresenter extends GoodDetailsContract.Presenter {

    /**
     * Loads everything the page needs in one round. Five requests run in parallel through zip,
     * which waits for one item from each and fails as a whole if any one of them errors.
     */
    @Override
    public void loadGoodDetail(int goodsID) {


        Map<String, String> params = Maps.newHashMap();
        // The detail request alone also carries integration=1; the other four requests send only
        // the goods id.
        params.put("goodsid", String.valueOf(goodsID));
        params.put("integration", "1");


        // Each source maps its wrapper to a Guava Optional because RxJava 2 does not allow null
        // items. A missing body or data field therefore reaches the zipper as an absent Optional
        // instead of ending the stream.
        mRxManage.add(
                Observable.zip(
                        mModel.getGoodsDetail(params).map(model -> Optional.fromNullable(model == null ? null : model.data)),
                        mModel.getGoodDetailAll(String.valueOf(goodsID)).map(model -> Optional.fromNullable(model == null ? null : model.data)),
                        mModel.getGoodsGallery(String.valueOf(goodsID)).map(model -> Optional.fromNullable(model == null ? null : model.data)),
                        mModel.getGoodSpec(String.valueOf(goodsID)).map(model -> Optional.fromNullable(model == null ? null : model.data)),
                        mModel.getPromotionWithGoodsid(goodsID).map(model -> Optional.fromNullable(model == null ? null : model.data)),
                        (good, goodBeanAll, galleryBeans, goodDetailsSpecificationBean, promotionBean) -> {

                            // The description response is the base, and the detail response only
                            // fills or patches it.
                            GoodDetailsInitBean bean = new GoodDetailsInitBean();
                            bean.goodBeanAll = goodBeanAll.orNull();
                            // When the detail is present, a missing description becomes an empty
                            // GoodDetailsAllBean. A missing good is then taken whole from the
                            // detail, while an existing good keeps its other fields but takes
                            // favorited, goodsName, thumbnail and exchange from it. When the
                            // detail is absent, goodBeanAll stays as returned and may be null.
                            if (good.isPresent()) {
                                if (bean.goodBeanAll == null) {
                                    bean.goodBeanAll = new GoodDetailsAllBean();
                                }

                                if(bean.goodBeanAll.good==null){
                                    bean.goodBeanAll.good=good.get();
                                }else{
                                    bean.goodBeanAll.good.favorited=good.get().favorited;
                                    bean.goodBeanAll.good.goodsName=good.get().goodsName;
                                    bean.goodBeanAll.good.thumbnail=good.get().thumbnail;
                                    bean.goodBeanAll.good.exchange=good.get().exchange;
                                }
                            }
                            bean.galleryBeans = galleryBeans.orNull();
                            bean.goodDetailsSpecificationBean = goodDetailsSpecificationBean.orNull();
                            bean.promotionBean = promotionBean.orNull();
                            return bean;
                        }
                )
                        .compose(RxSchedulers.io_main())
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(bean -> {
                                    // Each show call gets null when the part it needs is missing.
                                    // The gallery is passed only when goodBeanAll exists, and the
                                    // specification view receives the good and the spec bean
                                    // separately, either of which may be null.
                                    mView.showGood(bean == null || bean.goodBeanAll == null ? null : bean.goodBeanAll.good);
                                    mView.showGallery(bean == null || bean.goodBeanAll == null ? null : bean.galleryBeans);
                                    mView.showGoodWithSpecification(bean == null || bean.goodBeanAll == null ? null : bean.goodBeanAll.good, bean == null || bean.goodDetailsSpecificationBean == null ? null : bean.goodDetailsSpecificationBean);
                                    mView.showPromotion(bean == null || bean.promotionBean == null ? null : bean.promotionBean);
                                    mView.hideWaitProgress();
                                },
                                throwable -> {
                                    // A failure of any of the five requests lands here; the view
                                    // gets no data at all, and only the progress is hidden.
                                    throwable.printStackTrace();
                                    mView.hideWaitProgress();
                                }
                        )
        );
    }

    /**
     * Adds a SKU to the cart, then fetches the cart count in the same chain, so the stored count
     * comes from the server.
     */
    public void addToCart2(int skuID, int buyCount) {

        Map<String, String> params = Maps.newHashMap();
        params.put("skuid", String.valueOf(skuID));
        params.put("num", String.valueOf(buyCount));

        mRxManage.add(
                mModel.addToCart(params)
                        .flatMap((Function<BaseHttpBean, Observable<Integer>>) baseHttpBean -> {
                            // A result of 1 switches to the count request, and a missing count
                            // maps to 0. Any other result fails with the server's message, and a
                            // null body fails with a fixed message.
                            if (baseHttpBean != null) {
                                if (baseHttpBean.result == 1) {
                                    return mModel.getCartCount()
                                            .map((Function<BaseHttpBean<Integer>, Integer>) integerBaseHttpBean -> integerBaseHttpBean != null && integerBaseHttpBean.data != null ? integerBaseHttpBean.data : 0);
                                } else {
                                    return Observable.error(new Throwable(baseHttpBean.message));
                                }
                            }
                            return Observable.error(new Throwable("加入购物车失败！"));
                        })
                        .compose(RxSchedulers.io_main())
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(
                                integer -> {
                                    // Success needs a positive count. For example, result 1
                                    // followed by a count response with null data maps to 0 and
                                    // shows the failure message.
                                    if (integer != null && integer > 0) {
                                        mView.showMsg("加入购物车成功！");
                                        // The count is stored in the shared AppUtils.cartCount and
                                        // posted as a CartSumEvent so listeners can refresh.
                                        AppUtils.cartCount = integer;
                                        EventBus.getInstance().postEvent(new CartSumEvent(integer));
                                    } else {
                                        mView.showMsg("加入购物车失败！");
                                    }
                                    mView.hideWaitProgress();
                                },
                                throwable -> {
                                    // The message shown is the server's text or the fixed text
                                    // from the flatMap, or the exception's own message for other
                                    // failures.
                                    mView.showMsg(throwable.getMessage());
                                    mView.hideWaitProgress();
                                    throwable.printStackTrace();
                                }
                        )
        );
    }

    /**
     * Buys a SKU directly: it posts one line with activity_id 0, then on success reads back the
     * checked cart lines. callback receives either the CartBean list, which may be null, or the
     * error message String on failure, so it must check the type it gets.
     */
    public void checkout(int skuID, int buyCount, Consumer<Object> callback) {
        Map<String, String> params = Maps.newHashMap();
        params.put("skuid", String.valueOf(skuID));
        params.put("num", String.valueOf(buyCount));
        params.put("activity_id", String.valueOf(0));
        mRxManage.add(
                mModel.onImmediatePay(Lists.newArrayList(params))
                        .flatMap((Function<BaseHttpBean, Observable<List<CartBean>>>) baseHttpBean -> {
                            if (baseHttpBean != null) {
                                // Unlike addToCart2, any non-zero result counts as success here; a
                                // result of 0 fails with the server's message.
                                if (baseHttpBean.result != 0) {
                                    return mModel.getCart("checked").map(listBaseHttpListBean -> listBaseHttpListBean == null ? null : listBaseHttpListBean.data);
                                } else {
                                    return Observable.error(new Throwable(baseHttpBean.message));
                                }
                            } else {
                                return Observable.error(new Throwable("结算失败！"));
                            }
                        })
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(
                                cartBeans -> {
                                    if (callback != null) {
                                        callback.accept(cartBeans);
                                    }
                                    mView.hideWaitProgress();
                                },
                                throwable -> {
                                    if (callback != null) {
                                        callback.accept(throwable.getMessage());
                                    }
                                    throwable.printStackTrace();
                                    mView.hideWaitProgress();
                                }
                        )
        );
    }

    /**
     * Claims a store coupon for store id 1 without a progress indicator, and null-checks mView
     * before each use. callback gets true only for result 1, and false for any other result, a
     * null body or an error.
     */
    public void claimStoreBonus(int bonusID, Consumer<Boolean> callback) {
        mRxManage.add(
                mModel.buyStoreBonus(1, bonusID)
                        .subscribe(
                                baseHttpBean -> {
                                    if (mView != null) {
                                        mView.showMsg(baseHttpBean == null ? "领取失败" : baseHttpBean.message);
                                    }
                                    if (baseHttpBean != null && baseHttpBean.result == 1) {
                                        // This return skips only the callback; the message has
                                        // already been shown above.
                                        if (callback == null) return;
                                        callback.accept(true);
                                    } else {
                                        if (callback == null) return;
                                        callback.accept(false);
                                    }
                                },
                                throwable -> {
                                    if (callback != null) {
                                        callback.accept(false);
                                    }
                                    throwable.printStackTrace();
                                    if (mView != null) {
                                        mView.showMsg(throwable.getMessage());
                                    }
                                }
                        )
        );
    }

    /**
     * Adds a favourite and posts GoodCollectEvent(true) only on result 1; the GoodBean in the
     * event carries just the id.
     */
    @Override
    public void addFavorite(String goodsId) {
        mRxManage.add(
                mModel.addLike(goodsId)
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(
                                response -> {
                                    // Any response's message is shown: a null body throws here,
                                    // and Integer.valueOf fails on a non-numeric goodsId.
                                    mView.showMsg(response.message);
                                    GoodBean goodBean = new GoodBean();
                                    goodBean.goodsId = Integer.valueOf(goodsId);
                                    if (response.result == 1) {
                                        EventBus.getInstance().postEvent(new GoodCollectEvent(goodBean, true));
                                    }
                                    mView.hideWaitProgress();
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    mView.hideWaitProgress();
                                }
                        )
        );
    }

    /**
     * Records a visit silently: success is ignored and errors are only printed.
     */
    @Override
    public void recordVisit(int goodsID) {
        mRxManage.add(
                mModel.addVisitView(goodsID).subscribe(
                        baseHttpBean -> {

                        },
                        throwable -> {
                            throwable.printStackTrace();
                        }
                )
        );
    }

    /**
     * Removes a favourite and posts GoodCollectEvent(false) for any response, whatever its result
     * value. A null body or a non-numeric goodsId throws inside this handler.
     */
    @Override
    public void removeFavorite(String goodsId) {
        mRxManage.add(
                mModel.delectLike(goodsId)
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(
                                baseHttpBean -> {
                                    mView.showMsg(baseHttpBean.message);
                                    GoodBean goodBean = new GoodBean();
                                    goodBean.goodsId = Integer.valueOf(goodsId);
                                    EventBus.getInstance().postEvent(new GoodCollectEvent(goodBean, false));
                                    mView.hideWaitProgress();
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    mView.hideWaitProgress();
                                }
                        )
        );
    }
}
