/*
 * Declares the Retrofit GET endpoints for distributor search: monthly performance and sales reward
 * lists filtered by a date query, and the team member map keyed by string.
 */
package com.normero.wopin.module.distributor.search;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.distributor.MemberBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DistributorSearchApi {

    @GET("addons/zjhj_mall/core/web/index.php?r=api/user-app/performance")
    Observable<BaseHttpListBean<AchievementListBean>> getAchievement(@Query("date") String date);

    @GET("addons/zjhj_mall/core/web/index.php?r=api/user-app/sales-reward")
    Observable<BaseHttpListBean<RewardListBean>> getReward(@Query("date") String date);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the other two
     * paths are relative to the base URL.
     */
    @GET("/addons/zjhj_mall/core/web/index.php?r=api/user-app/team-member-list")
    Observable<BaseHttpBean<HashMap<String, MemberBean>>> getTeamMemberList();
}
