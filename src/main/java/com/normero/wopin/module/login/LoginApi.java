package com.normero.wopin.module.login;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.IMUserBean;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints; every argument, including passwords, travels as a URL query parameter, even
 * on POST.
 */
public interface LoginApi
{
    /**
     * Fetches the image validcode as raw bytes, so the body is returned unparsed.
     */
    @GET("validcode.do")
    Observable<ResponseBody> getLoginValidcode(@Query("vtype") String type);

    /**
     * 无验证码登录
     */
    @POST("/api/mobile/member/staticPwd-login-no.do")
    Observable<BaseHttpBean<TicketBean>> loginWithoutCode(@Query("username") String username, @Query("password") String password, @Query("remember") String remember);

    /**
     * 修改密码
     */
    @POST("api/mobile/member/change-password.do")
    Observable<BaseHttpBean> editPassword(@Query("oldpass") String oldPass, @Query("password") String password, @Query("repass") String rePass);

    /**
     * 获取用户信息
     */
    @GET("api/mobile/member/info.do")
    Observable<BaseHttpBean<UserInfo>> getUserMember();

    /**
     * 发送验证码
     */
    @GET("api/mobile/member/send-sms-code.do")
    Observable<BaseHttpBean> sendMessage(@Query("mobile") String mobile, @Query("key") String key, @Query("isCheckRegister") int isCheckRegister);

    /**
     * 短信验证登录
     */
    @POST("/api/mobile/member/dynamic-login.do")
    Observable<BaseHttpBean<TicketBean>> login(@Query("mobile") String mobile, @Query("validcode") String validcode, @Query("remember") String remember);

    /**
     * 手机注册
     */
    @POST("api/mobile/member/mobile-regist.do")
    Observable<BaseHttpBean<TicketBean>> mobileRegis(@Query("mobile") String mobile, @Query("validcode") String validcode, @Query("password") String password,
                                                     @Query("license") String license, @Query("username") String username);

    /**
     * 手机找回密码
     */
    @POST("api/mobile/member/mobile-change-pass.do")
    Observable<BaseHttpBean> mobileChangePassword(@Query("mobile") String phone, @Query("mobilecode") String cordCode, @Query("password") String pwd);

    /**
     * 联合登陆
     */
    @POST("connect/mlogin.do")
    Observable<BaseHttpBean<TicketBean>> connectLogin(@Query("connectType") String connectType, @Query("openid") String openid);

    /**
     * 联合登陆-绑定已有账号
     */
    @POST("connect/mloginbind.do")
    Observable<BaseHttpBean<TicketBean>> connectLoginBind(@Query("connectType") String connectType, @Query("openid") String openid, @Query("username") String username, @Query("password") String password);

    /**
     * 联合登陆-新建账号
     */
    @POST("/connect/mregister.do")
    Observable<BaseHttpBean<TicketBean>> connectRegisterBind(@QueryMap Map<String, String> params);

    /**
     * 初始化 im 登录信息
     */
    @GET("/api/mobile/member/initChat.do")
    Observable<BaseHttpBean<IMUserBean>> initChat();

    /**
     * Generic GET whose path segment is filled from the argument.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String path);
}
