package com.normero.wopin.module.distributor.pay;

import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PayListApi {
    /**
     * The type is 1 for expense and 2 for recharge; page counts from 1. The path goes under ApiConfig2's base URL, not
     * the order API's.
     */
    @GET("addons/zjhj_mall/core/web/index.php?r=api/user-app/search-paylist")
    Observable<BaseHttpListBean<PayListItemBean>> getPaylist(
            @Query( "type") int type, @Query("page_no") int page
    );
}
