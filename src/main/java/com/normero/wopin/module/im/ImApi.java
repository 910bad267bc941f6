/*
 * Retrofit endpoints for chat: request puts the given id into the path after "url/", and
 * getServerList posts a parameter map as the request body and returns a paged list of contacts.
 */
package com.normero.wopin.module.im;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.im.list.ImListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ImApi {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String userId);

    @POST("/api/mobile/member/listCustom.do")
    Observable<BaseHttpListBean<ImListBean>> getServerList(@Body HashMap map);
}
