/*
 * Drives the cart screen. Each public method subscribes to a model request, shows the wait
 * progress on subscribe, hides it on both success and error, and registers the Disposable with
 * mRxManage. Results go either to view methods or to a Consumer callback, which is given true only
 * when the server's result is 1. Deleting, changing a quantity and refreshing go through loadCart,
 * which runs any change first, then reloads items, totals and count together, and publishes the
 * count through AppUtils.cartCount and a CartSumEvent. Collect and uncollect post a
 * GoodCollectEvent.
 */
package com.normero.wopin.module.cart;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.ActivityDetailModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.CartTotal;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.event.CartSumEvent;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.normero.wopin.module.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车presenter
 */
public class CartPresenter extends CartContract.CartPresenterBase {

    /**
     * 加入我的收藏
     */
    public void addLike2(String goodId) {
        // The server message is shown whatever the outcome, but the collected event is posted only
        // when result is 1.
        mRxManage.add(mModel.addLike(goodId)
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(bean -> {
                    mView.showMsg(bean.message);
                    GoodBean mBean = new GoodBean();
                    mBean.goodsId = Integer.valueOf(goodId);
                    if (bean.result == 1) {
                        EventBus.getInstance().postEvent(new GoodCollectEvent(mBean, true));
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * 删除商品
     */
    public void deleteGoods2(ArrayList<Integer> mIDS, Consumer<Boolean> cartSumListener) {
        // Joins the ids with commas and no comma before the first, so [3, 7, 9] becomes "3,7,9";
        // an empty list gives "".
        String mIDSStr = "";
        for (Integer m : mIDS) {
            if ("".equals(mIDSStr)) {
                mIDSStr = mIDSStr + String.valueOf(m);
            } else {
                mIDSStr = mIDSStr + "," + m;
            }
        }
        // The deletion runs before the reload, so the callback fires only after the fresh cart has
        // been shown.
        mRxManage.add(loadCart(mModel.deleteGoods(mIDSStr), cartSumListener));
    }

    /**
     * 全选或反选
     */
    public void checkAllGoods2(boolean isSelect, Consumer<Boolean> cartSumListener) {
        // isSelect is sent as 1 or 0, and the callback reports whether the server answered with
        // result 1.
        mRxManage.add(mModel.checkAllGoods(isSelect ? 1 : 0)
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(bean -> {
                    cartSumListener.accept(bean != null && bean.result == 1);
                    mView.hideWaitProgress();
                }, throwable -> {
                    cartSumListener.accept(false);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * 选择或反选
     */
    public void checkItem2(int product_id, boolean isSelect, Consumer<Boolean> cartSumListener) {
        // Same flow as select-all, but for a single product_id.
        mRxManage.add(mModel.checkItem(product_id, isSelect ? 1 : 0)
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(bean -> {
                    cartSumListener.accept(bean != null && bean.result == 1);
                    mView.hideWaitProgress();
                }, throwable -> {
                    cartSumListener.accept(false);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * 拉取已选（checked）购物车内容
     */
    public void getCheckedCart(Consumer<ArrayList<CartBean>> callback) {
        // getCart comes back without a scheduler, so io_main is applied here; the callback gets
        // null both on error and when data is missing, so callers must treat null as failure.
        mRxManage.add(mModel.getCart("checked")
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(response -> {
                    callback.accept(response != null && response.data != null ? response.data : null);
                    mView.hideWaitProgress();
                }, throwable -> {
                    callback.accept(null);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * 取消收藏
     */
    public void removeLike(String goodId) {
        // Unlike addLike, the uncollected event is posted whatever result the server returns.
        mRxManage.add(mModel.delectLike(goodId)
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(bean -> {
                    mView.showMsg(bean.message);
                    GoodBean mBean = new GoodBean();
                    mBean.goodsId = Integer.valueOf(goodId);
                    EventBus.getInstance().postEvent(new GoodCollectEvent(mBean, false));
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * 下拉刷新购物车
     */
    public void refreshCart() {
        // When logged out no request is made; only showCartLoading is called on the view.
        if (AppUtils.isLoggedIn(context)) {
            mRxManage.add(loadCart(null, null));
        } else {
            mView.showCartLoading();
        }
    }

    /**
     * 购物车数量修改
     */
    public void updateCartGoodsNum(int product_id, int num) {
        // The quantity update runs first and the full cart is reloaded after it, with no callback.
        mRxManage.add(loadCart(mModel.updataCartGoodsNum(product_id, num), null));
    }

    /**
     * 套餐活动选择结果
     */
    public void selectPromotion2(int sellerId, int skuId, int activityId, String promotion_type, Consumer<Boolean> callback) {
        // The arguments are passed through in order as the request's sellerid, skuid, activity_id
        // and promotion_type.
        mRxManage.add(mModel.selectPromotion(sellerId, skuId, activityId, promotion_type).doOnSubscribe(disposable -> {
            mView.showWaitProgress();
        }).subscribe(bean -> {
            callback.accept(bean != null && bean.result == 1);
            mView.hideWaitProgress();
        }, throwable -> {
            callback.accept(false);
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }

    /**
     * 获取套餐活动详情
     */
    public void getPromotionDetail2(int activityId, int shopId, String promotion_type, Consumer<ActivityDetailModel.ActivityDetail> callback) {
        // The callback gets the activity detail only when result is 1, and null otherwise or on
        // error.
        mRxManage.add(mModel.getPromotionDetail(activityId, shopId, promotion_type)
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(response -> {
                    callback.accept(response != null && response.getResult() == 1 ? response.getData() : null);
                    mView.hideWaitProgress();
                }, throwable -> {
                    callback.accept(null);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * Holds the three zipped responses for one reload; any field is null when its response was
     * null.
     */
    private static class CartDataArray implements Serializable {
        ArrayList<CartBean> cartBeans;
        Integer cartCount;
        CartTotal cartTotal;
    }

    /**
     * 拉取购物车内容
     */
    private Disposable loadCart(Observable<BaseHttpBean> result, Consumer<Boolean> callback) {

        // 拉取结果为空则单次拉取购物车，反之需要先更新购物车
        Observable<CartDataArray> source = Observable
                .zip(mModel.getCart("all"), mModel.getCartPrice(), mModel.getCartCount(), (cartBeanResponse, cartTotal, cartCount) -> {

                    // zip emits only after all three requests answer, so items, totals and count
                    // always come from the same reload.
                    CartDataArray data = new CartDataArray();
                    data.cartBeans = cartBeanResponse == null ? null : cartBeanResponse.data;
                    data.cartTotal = cartTotal == null ? null : cartTotal.data;
                    data.cartCount = cartCount == null ? null : cartCount.data;
                    return data;
                });
        // With a change request, its response is dropped and the reload runs after it without
        // checking its result field, so a callback of true means the reload succeeded.
        return (result != null ? result.flatMap(baseHttpBean -> source) : source)
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> {
                    mView.showWaitProgress();
                })
                .subscribe(response -> {
                    mView.showCartItems(response.cartBeans);
                    mView.showCartTotal(response.cartTotal);

                    // Items and totals are passed to the view even when null, but the shared count
                    // is changed and broadcast only when one was returned.
                    if (response.cartCount != null) {
                        AppUtils.cartCount = response.cartCount;
                        EventBus.getInstance().postEvent(new CartSumEvent(AppUtils.cartCount));
                    }

                    if (callback != null) {
                        callback.accept(true);
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    // On any failure in the change or the reload, the totals are cleared by
                    // passing null, a retry message is shown and the callback gets false.
                    mView.showCartTotal((CartTotal) null);
                    mView.showMsg("失败，请重试！");
                    if (callback != null) {
                        callback.accept(false);
                    }
                    mView.hideWaitProgress();
                });
    }
}
