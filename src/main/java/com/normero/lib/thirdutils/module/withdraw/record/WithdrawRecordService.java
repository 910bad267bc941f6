/*
 * Declares the two Retrofit GET endpoints for withdrawal records. Both are paged by the page and
 * size query parameters and return a WithdrawRecordInfo with totals and detail rows, and the
 * institution variant adds institution_id. WithdrawRecordModule builds their implementation
 * through Api.
 */
package com.normero.lib.thirdutils.module.withdraw.record;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface WithdrawRecordService
{
    @GET("common/payment/withdraw/list")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Observable<WithdrawRecordInfo> requestListForPeople(@Query("page") int page, @Query("size") int size);


    @GET("common/payment/institutionWithdraw/list")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Observable<WithdrawRecordInfo> requestListForOrg(@Query("page") int page, @Query("size") int size,@Query("institution_id") String institution_id);


}
