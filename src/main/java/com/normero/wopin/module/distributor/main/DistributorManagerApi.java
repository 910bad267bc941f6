package com.normero.wopin.module.distributor.main;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.distributor.DistributorInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/*
  经销商主页-请求
 */

public interface DistributorManagerApi {

    /**
     * 用户信息
     */
    @GET("addons/zjhj_mall/core/web/index.php?r=api/user-app/get-user")
    Observable<BaseHttpListBean<DistributorInfo>> getDistributorUser();
    /**
     * 请求
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

}
