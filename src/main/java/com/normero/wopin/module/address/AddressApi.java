/*
 * Declares the five address endpoints as Retrofit calls, each returning an RxJava Observable. Add
 * and edit send their fields as a query map, while delete and the region lookup put an id into the
 * path.
 */
package com.normero.wopin.module.address;

import com.normero.wopin.module.address.bean.AddressItemBean;
import com.normero.wopin.module.address.bean.AreaPickerBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The buyer's delivery addresses on the shop server (ApiConfig); address fields travel as query
 * parameters named after the AddressBean fields.
 */
public interface AddressApi {

    @GET("api/mobile/address/list.do")
    Observable<BaseHttpListBean<AddressItemBean>> getAddressList();

    @POST("api/mobile/address/add.do")
    Observable<BaseHttpBean> addAddress(@QueryMap Map<String, String> options);

    /**
     * Takes the same fields as add plus addr_id, which picks the address to change.
     */
    @POST("api/mobile/address/edit.do")
    Observable<BaseHttpBean> editAddress(@QueryMap Map<String, String> options);

    /**
     * The id is substituted into the path; for example, 12 gives api/mobile/address/delete/12.do.
     */
    @POST("api/mobile/address/delete/{addrId}.do")
    Observable<BaseHttpBean> deleteAddress(@Path("addrId") int addrId);

    /**
     * parentid 0 gives the provinces.
     */
    @GET("api/mobile/address/region-list/{parentid}.do")
    Observable<BaseHttpListBean<AreaPickerBean>> getCityData(@Path("parentid") int parentid);
}
