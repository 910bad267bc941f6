/*
 * Retrofit service for the distributor edit screen.
 */
package com.normero.wopin.module.distributor.edit;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface DistributorEditApi {

    /**
     * The id argument replaces {id} in the relative path.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * The options map is sent as URL query parameters, not as form fields. The single part is the
     * only entry in the multipart body.
     */
    @Multipart
    @POST("addons/zjhj_mall/core/web/index.php?r=api/user-app/apply-agency")
    Observable<BaseHttpBean> saveDistributorInfo(@QueryMap Map<String, String> options, @Part MultipartBody.Part photo);

}
