/*
 * Declares the Retrofit endpoints for the material screens: two POST calls send a map as the
 * request body and return list wrappers of categories or items, and one GET fills a path segment
 * and returns a base response.
 */
package com.normero.wopin.module.mine.material;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MaterialApi {

    /**
     * 获取素材的维度（标签）
     */
    @POST("/api/mobile/elite/listType.do")
    Observable<BaseHttpListBean<MaterialTitleBean>> getTitleList(@Body HashMap map);

    /**
     * 获取素材数据
     */
    @POST("/api/mobile/elite/list.do")
    Observable<BaseHttpListBean<MaterialItemBean>> getMaterialDataList(@Body HashMap map);

    /**
     * 网络请求api
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
