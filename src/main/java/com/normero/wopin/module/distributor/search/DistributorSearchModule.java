/*
 * Supplies the contract's model by delegating each call to a service created from
 * DistributorSearchApi with ApiConfig2. Each method returns the Observable unsubscribed, leaving
 * subscription and result handling to DistributorSearchPresenter.
 */
package com.normero.wopin.module.distributor.search;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.api.ApiConfig2;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.distributor.MemberBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class DistributorSearchModule implements DistributorSearchContract.Model {

    @Override
    public Observable<BaseHttpListBean<RewardListBean>> getReward(String date) {
        // A new Api instance is built on every call; nothing is cached between requests.
        return new Api<>(DistributorSearchApi.class, new ApiConfig2()).getApiService().getReward(date);
    }

    @Override
    public Observable<BaseHttpBean<HashMap<String, MemberBean>>> getTeamMemberList() {
        return new Api<>(DistributorSearchApi.class, new ApiConfig2()).getApiService().getTeamMemberList();
    }

    public Observable<BaseResponseModel> request(String date) {
        return null;
    }

    @Override
    public Observable<BaseHttpListBean<AchievementListBean>> getAchievement(String date) {
        return new Api<>(DistributorSearchApi.class, new ApiConfig2()).getApiService().getAchievement(date);
    }

}
