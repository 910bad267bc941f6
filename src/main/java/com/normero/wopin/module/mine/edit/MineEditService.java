/*
 * Declares the HTTP endpoints MineEditModule calls: a region list for a parent id, a multipart
 * member save, a member info fetch, and a generic request by id.
 */
package com.normero.wopin.module.mine.edit;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.address.bean.AreaPickerBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MineEditService {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * parent_id is placed in the path, so 5 gives region-list/5.do.
     */
    @GET("api/mobile/address/region-list/{parentid}.do")
    Observable<BaseHttpListBean<AreaPickerBean>> getCityData(@Path("parentid") int parent_id);

    @Multipart
    @POST("api/mobile/member/save.do")
    Observable<BaseHttpBean> saveUserInfo(@QueryMap Map<String, String> auth, @Part MultipartBody.Part file);

    @GET("api/mobile/member/info.do")
    Observable<BaseHttpBean<UserInfo>> getUserMember();

}
