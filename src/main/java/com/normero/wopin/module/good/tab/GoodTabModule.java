/*
 * Implements the goods tab model used by the tab screen and its list beans. Each method builds a
 * new Api client for GoodTabApi from a fresh ApiConfig, forwards its arguments unchanged and
 * composes the returned Observable with RxSchedulers.io_main. No client or response is cached, so
 * every call and every resubscription sends a new request, and nothing runs until a caller
 * subscribes. Callers include GoodTabTitleBean for the topic list and GoodTabTagGoodBean for a
 * topic's goods pages.
 */
package com.normero.wopin.module.good.tab;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.ADBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.good.tab.recommend.RecommendBean;
import com.normero.wopin.module.good.tab.recommend.RecommendListBean;
import com.normero.wopin.module.good.tab.vip.GoodVipBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class GoodTabModule implements GoodTabContract.Model{
    @Override
    public Observable<BaseHttpListBean<GoodTabTitleBean>> getTitleList(HashMap param) {
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().getTitleList(param).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<GoodTabTitleBean>> getTitleContentList(HashMap param) {
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().getTitleContentList(param).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<RecommendListBean>> getStoreIndexGoodsData(int param) {
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().getStoreIndexGoodsData(param).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<RecommendBean>> getStoreTagGoodsRecommandData(int supplier_id,String tag,String device) {
        // supplier_id, tag and device are forwarded by position, so their order must match the
        // GoodTabApi declaration.
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().getStoreTagGoodsRecommandData(supplier_id,tag,device).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<GoodTabTagGoodBean>> getStoreTagGoodsData(int storeid ,String tag, String page) {
        // GoodTabTagGoodBean calls this with a store id of 1, the tag as text and the page number
        // as a string.
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().getStoreTagGoodsData(storeid,tag,page).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<GoodVipBean>> getGoodList(HashMap<String, String> param) {
        // Unlike the two title requests, this one takes a map typed to String keys and values.
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().getGoodList(param).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> addLike(String param) {
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().addLike(param).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean> delectLike(String param) {
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().delectLike(param).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<ADBean>> advertisement(String param) {
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().advertisement(param).compose(RxSchedulers.io_main());
    }

    /**
     * The response is parsed as the library's BaseResponseModel rather than this app's
     * BaseHttpBean.
     */
    @Override
    public Observable<BaseResponseModel> request(String param) {
        return new Api<>(GoodTabApi.class, new ApiConfig()).getApiService().request(param).compose(RxSchedulers.io_main());
    }
}
