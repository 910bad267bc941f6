/*
 * Retrofit interface with one GET call whose path segment is filled with the given id, returned as
 * an RxJava Observable.
 */
package com.normero.lib.thirdutils.module.withdraw.account;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/*************网络请求service****************/
public interface WithdrawAccountService {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
