/*
 * Retrofit interface with two parameterless GET endpoints, each returning an RxJava Observable of
 * a BaseHttpBean-wrapped result; any identifying ticket must therefore travel in request headers.
 */
package com.normero.wopin.api;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.IsLoginBean;
import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ApiService {

    /**
     * 根据ticket判断登录状态
     */
    @GET("api/mobile/member/is-login.do")
    Observable<BaseHttpBean<IsLoginBean>> isLogin();

    /**
     * 根据ticket获取用户的详细信息
     */
    @GET("api/mobile/member/info.do")
    Observable<BaseHttpBean<UserInfo>> getUserInfo();

}
