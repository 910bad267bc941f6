/*
 * Retrofit endpoints behind the settings screen: logout, binding an account by connect type and
 * openid, and reloading the member info so the bind flag can be checked. SettingModule wraps each
 * call.
 */
package com.normero.wopin.module.mine.setting;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SettingApi {

    /**
     * Same path-segment request as in ReferralApi; the value is encoded into the single segment
     * after url/.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

    @GET("/api/mobile/member/logout.do")
    Observable<BaseHttpBean> logout();

    /**
     * @param connectType 3:微信
     * @param openid      授权openid
     */
    @POST("connect/mobileBindNologin.do")
    Observable<BaseHttpBean<TicketBean>> connectLoginBind(
            @Query("connectType") String connectType, @Query("openid") String openid);

    @GET("api/mobile/member/info.do")
    Observable<BaseHttpBean<UserInfo>> getUserMember();
}
