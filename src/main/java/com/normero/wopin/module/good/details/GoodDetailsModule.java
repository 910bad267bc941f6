/*
 * Implements the details model by building a fresh Api client for GoodDetailsApi, with a new
 * ApiConfig, on every call and forwarding to the matching endpoint. Some calls get
 * RxSchedulers.io_main() here. addToCart, getCartCount, getGoodDetailAll, getGoodSpec,
 * getGoodsDetail, getGoodsGallery and getPromotionWithGoodsid return the raw Observable instead.
 * The presenter chains that combine them, zip in loadGoodDetail and flatMap in addToCart2, apply
 * the scheduler once on the combined stream.
 */
package com.normero.wopin.module.good.details;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.GoodPromotionBean;
import com.normero.wopin.module.bean.GoodsGalleryBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class GoodDetailsModule implements GoodDetailsContract.Model {

    /**
     * Posts the goods id as a favourite; the presenter reads the response's message and result
     * code.
     */
    @Override
    public Observable<BaseHttpBean> addLike(String goodsId) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().addLike(goodsId).compose(RxSchedulers.io_main());
    }

    /**
     * Stays on the caller's scheduler and receives the skuid and num entries that the presenter
     * builds.
     */
    @Override
    public Observable<BaseHttpBean> addToCart(Map<String, String> params) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().addToCart(params);
    }

    @Override
    public Observable<BaseHttpBean> addVisitView(int id) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().addVisitView(id).compose(RxSchedulers.io_main());
    }

    /**
     * storeId and id become store_id and type_id; the presenter always passes a store id of 1.
     */
    @Override
    public Observable<BaseHttpBean> buyStoreBonus(int storeId, int id) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().buyStoreBonus(storeId, id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> delectLike(String goodsId) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().delectLike(goodsId).compose(RxSchedulers.io_main());
    }

    /**
     * checked is sent as showtype; checkout passes the literal "checked" to read back the selected
     * cart lines.
     */
    @Override
    public Observable<BaseHttpListBean<CartBean>> getCart(String checked) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().getCart(checked).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<Integer>> getCartCount() {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().getCartCount();
    }

    @Override
    public Observable<BaseHttpBean<GoodDetailsAllBean>> getGoodDetailAll(String id) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().getGoodDetailAll(id);
    }

    @Override
    public Observable<BaseHttpBean<GoodDetailsSpecificationBean>> getGoodSpec(String id) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().getGoodSpec(id);
    }

    @Override
    public Observable<BaseHttpBean<GoodBean>> getGoodsDetail(Map<String, String> params) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().getGoodsDetail(params);
    }

    @Override
    public Observable<BaseHttpListBean<GoodsGalleryBean>> getGoodsGallery(String id) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().getGoodsGallery(id);
    }

    @Override
    public Observable<BaseHttpBean<GoodPromotionBean>> getPromotionWithGoodsid(int goodsID) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().getPromotionWithGoodsid(goodsID);
    }

    @Override
    public Observable<BaseHttpListBean<GoodDetailsCouponBean>> getStoreBonus(int id) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().getStoreBonus(id).compose(RxSchedulers.io_main());
    }

    /**
     * The list is sent as the body, with one map per line carrying skuid, num and activity_id as
     * built in checkout.
     */
    @Override
    public Observable<BaseHttpBean> onImmediatePay(List<Map<String, String>> params) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().onImmediatePay(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> onShareSuccess() {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().onShareSuccess().compose(RxSchedulers.io_main());
    }

    /**
     * Fetches the generic id endpoint on the io/main schedulers, with no further mapping.
     */
    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(GoodDetailsApi.class, new ApiConfig()).getApiService().request(id).compose(RxSchedulers.io_main());
    }
}
