/*
 * Declares the Retrofit endpoints used by the study details screen, and StudyDetailsModule builds
 * its service from this interface. Each method returns an RxJava Observable of a response wrapper.
 * Paths that start with a slash resolve from the host root, while the others resolve relative to
 * the configured base URL.
 */
package com.normero.wopin.module.study.details;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.ImageBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StudyDetailsApi {

    /**
     * The {id} segment is filled with key, so request("5") targets url/5 relative to the base URL.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String key);

    /**
     * The id goes into the path, so id 12 requests /api/mobile/acticle/12.do.
     */
    @GET("/api/mobile/acticle/{id}.do")
    Observable<BaseHttpBean<StudyDetailsBean>> getStudyDetails(@Path("id") String id);

    @GET("/api/mobile/point/shareSuccess.do")
    Observable<BaseHttpBean> onShareSuccess();

    /**
     * 获取评论数据
     * @param map
     * @return
     */
    @POST("/api/mobile/reply/listReply.do")
    Observable<BaseHttpListBean<StudyDetailsReplyBean>> getCommentList(@Body HashMap map);

    /**
     * 点赞
     * @param map
     * @return
     */
    @POST("/api/mobile/praise/addPraise.do")
    Observable<BaseHttpBean> addLove(@Body HashMap map);

    /**
     * 取消点赞
     * @param map
     * @return
     */
    @POST("/api/mobile/praise/delPraise.do")
    Observable<BaseHttpBean> deleteLove(@Body HashMap map);

    /**
     * 添加回复
     * @param map
     * @return
     */
    @POST("/api/mobile/reply/addReply.do")
    Observable<BaseHttpBean<StudyDetailsReplyBean>> addReply(@Body HashMap map);

    /**
     * 上传图片
     * @param part
     * @return
     */
    @Multipart
    @POST("/api/mobile/photo/upload.do")
    Observable<BaseHttpBean<ImageBean>> uploadFile(@Part MultipartBody.Part part);

    /**
     * The argument becomes the showtype query parameter, and buyNow passes the value checked.
     */
    @GET("api/mobile/order-create/cart.do")
    Observable<BaseHttpListBean<CartBean>> getCart(@Query("showtype") String checked);

    /**
     * 获取购物车数量
     * @return
     */
    @GET("api/mobile/order-create/count.do")
    Observable<BaseHttpBean<Integer>> getCartCount();

    /**
     * The whole list of maps is sent as the request body, converted by the service's configured
     * converter.
     */
    @POST("/api/mobile/order-create/cart/addDirect.do")
    Observable<BaseHttpBean> onImmediatePay(@Body List<Map<String, String>> map);

    /**
     * 添加到购物车
     * @param map
     * @return
     */
    @POST("api/mobile/order-create/cart/product.do")
    Observable<BaseHttpBean> addToCart(@QueryMap Map<String, String> map);

    /**
     * 记录资讯观看数量
     * @param id
     * @return
     */
    @POST("/api/mobile/acticle/look/{id}.do")
    Observable<BaseHttpBean> addLook(@Path("id") String id);
}
