/*
 * Declares the three Retrofit endpoints this screen uses, each returning an Observable: one posts
 * the whole list of comments as a single request body, one uploads one multipart photo part, and a
 * GET puts its argument into the path.
 */
package com.normero.wopin.module.order.comment.edit;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface OrderCommentApi {
    @POST("/api/b2b2c/store-comment-api/addAllComment.do")
    Observable<BaseHttpBean> addOrderComment(@Body ArrayList<OrderCommentEditBean> orderCommentEditBeans);

    @Multipart
    @POST("/api/mobile/photo/upload.do")
    Observable<BaseHttpBean<OrderCommentEditImageBean>> uploadFile(@Part MultipartBody.Part body);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
