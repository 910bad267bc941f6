/*
 * Declares the tab's Retrofit GET endpoints, each returned as an RxJava Observable that sends the
 * call when subscribed.
 */
package com.normero.wopin.module.mine.main;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.bean.distributor.DistributorInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MineTabApi {
    /**
     * The configType argument fills the {id} path segment.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String configType);

    @GET("addons/zjhj_mall/core/web/index.php?r=api/user-app/is-agency")
    Observable<BaseHttpListBean<DistributorInfo>> getDistributorInfo();

    @GET("api/mobile/member/info.do")
    Observable<BaseHttpBean<UserInfo>> getUserMember();
}
