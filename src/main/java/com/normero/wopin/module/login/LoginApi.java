/*
 * Declares the Retrofit HTTP service for account work: password, SMS-code and connect
 * (third-party) login, mobile registration, password change and reset, SMS sending, member info
 * and chat initialization. Each method returns an RxJava Observable that sends its request only
 * when subscribed. Login-type calls resolve to a BaseHttpBean wrapping a TicketBean, which callers
 * check before making the follow-up info and chat calls. Paths without a leading slash resolve
 * against the base URL's path, while paths starting with "/" replace that path and resolve from
 * the host root. As a result, two endpoints of the same family can land under different prefixes.
 */
package com.normero.wopin.module.login;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.IMUserBean;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints; arguments travel as URL query parameters, except on the POSTs that carry a
 * password, which send their fields as a form body.
 */
public interface LoginApi
{
    /**
     * The body is not converted to a bean, so the caller receives the raw ResponseBody and must
     * read and close it itself; vtype is sent as a query parameter.
     */
    @GET("validcode.do")
    Observable<ResponseBody> getLoginValidcode(@Query("vtype") String type);

    /**
     * 无验证码登录
     */
    @POST("/api/mobile/member/staticPwd-login-no.do")
    @FormUrlEncoded
    Observable<BaseHttpBean<TicketBean>> loginWithoutCode(@Field("username") String username, @Field("password") String password, @Field("remember") String remember);

    /**
     * 修改密码
     */
    @POST("api/mobile/member/change-password.do")
    @FormUrlEncoded
    Observable<BaseHttpBean> editPassword(@Field("oldpass") String oldPass, @Field("password") String password, @Field("repass") String rePass);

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
    @FormUrlEncoded
    Observable<BaseHttpBean<TicketBean>> mobileRegis(@Field("mobile") String mobile, @Field("validcode") String validcode, @Field("password") String password,
                                                     @Field("license") String license, @Field("username") String username);

    /**
     * 手机找回密码
     */
    @POST("api/mobile/member/mobile-change-pass.do")
    @FormUrlEncoded
    Observable<BaseHttpBean> mobileChangePassword(@Field("mobile") String phone, @Field("mobilecode") String cordCode, @Field("password") String pwd);

    /**
     * 联合登陆
     */
    @POST("connect/mlogin.do")
    Observable<BaseHttpBean<TicketBean>> connectLogin(@Query("connectType") String connectType, @Query("openid") String openid);

    /**
     * 联合登陆-绑定已有账号
     */
    @POST("connect/mloginbind.do")
    @FormUrlEncoded
    Observable<BaseHttpBean<TicketBean>> connectLoginBind(@Field("connectType") String connectType, @Field("openid") String openid, @Field("username") String username, @Field("password") String password);

    /**
     * 联合登陆-新建账号
     */
    @POST("/connect/mregister.do")
    @FormUrlEncoded
    Observable<BaseHttpBean<TicketBean>> connectRegisterBind(@FieldMap Map<String, String> params);

    /**
     * 初始化 im 登录信息
     */
    @GET("/api/mobile/member/initChat.do")
    Observable<BaseHttpBean<IMUserBean>> initChat();

    /**
     * The argument is placed into the {id} segment of url/{id}, resolved against the base URL, and
     * the response is converted into the library's BaseResponseModel rather than a BaseHttpBean.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String path);
}
