/*
 * Implements the cart model by mapping each call one-to-one onto a CartApi request built from
 * ApiConfig. Requests that the presenter subscribes to directly are switched to IO for the work
 * and the main thread for results through RxSchedulers.io_main(). deleteGoods, getCart,
 * getCartCount, getCartPrice and updataCartGoodsNum return the bare request, because the presenter
 * zips or flatMaps them and applies the scheduler once to the combined stream.
 */
package com.normero.wopin.module.cart;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.ActivityDetailModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.CartTotal;

import io.reactivex.Observable;

public class CartModule implements CartContract.Model {

    @Override
    public Observable<BaseHttpBean> addLike(String good_id) {
        return getApiService().addLike(good_id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> checkAllGoods(int checked) {
        // checked is 1 to select every item and 0 to clear them, as mapped by the presenter.
        return getApiService().checkAllGoods(checked)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> checkItem(int product_id, int checked) {
        return getApiService().checkItem(product_id, checked)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> checkStoreGoods(int seller_id, int checked) {
        return getApiService().checkStoreGoods(seller_id, checked)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> delectLike(String good_id) {
        return getApiService().delectLike(good_id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Left without a scheduler because loadCart flatMaps it into the reload and applies io_main to
     * the whole chain.
     */
    @Override
    public Observable<BaseHttpBean> deleteGoods(String product_ids) {
        return getApiService().deleteGoods(product_ids);
    }

    /**
     * type is "all" for the full reload and "checked" for the selected items only; getCheckedCart
     * adds its own scheduler.
     */
    @Override
    public Observable<BaseHttpListBean<CartBean>> getCart(String type) {
        return getApiService().getCart(type);
    }

    @Override
    public Observable<BaseHttpBean<Integer>> getCartCount() {
        return getApiService().getCartCount();
    }

    @Override
    public Observable<BaseHttpBean<CartTotal>> getCartPrice() {
        return getApiService().getCartPrice();
    }

    @Override
    public Observable<BaseHttpListBean<CarHotGoodBean>> getHotGoods(int start, int page_limit) {
        return getApiService().getHotGoods(start, page_limit)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ActivityDetailModel> getPromotionDetail(int activityId, int shopId, String promotion_type) {
        return getApiService().getPromotionDetail(activityId, shopId, promotion_type)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> selectPromotion(int sellerId, int skuId, int activityId, String promotion_type) {
        return getApiService().selectPromotion(sellerId, skuId, activityId, promotion_type)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> updataCartGoodsNum(int product_id, int num) {
        // Left without a scheduler for the same reason as deleteGoods: it becomes the first step
        // of loadCart.
        return getApiService().updataCartGoodsNum(product_id, num);
    }

    /**
     * A new Api service is built on every call; nothing is cached between requests.
     */
    private CartApi getApiService() {
        return new Api<>(CartApi.class, new ApiConfig()).getApiService();
    }
}
