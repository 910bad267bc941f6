/*
 * Declares the address endpoints for Retrofit as RxJava Observables. Two URL styles are mixed:
 * index.php routes that put the action in the r query parameter, and .do paths.
 */
package com.normero.wopin.module.distributor.address;

import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.distributor.address.bean.AddressItemBean;
import com.normero.wopin.module.distributor.address.bean.AreaPickerBean;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AddressApi {

	/**
	 * The path already holds a query string, so Retrofit joins any further query parameters with
	 * an ampersand.
	 */
	@GET("addons/zjhj_mall/core/web/index.php?r=api/user-app/address-detail")
	Observable<BaseHttpListBean<AddressItemBean>> getAddressList();

	/**
	 * Form-encoded, so the map's entries go in the request body as fields, not in the URL.
	 */
	@FormUrlEncoded@POST("addons/zjhj_mall/core/web/index.php?r=api/user-app/address-add")
	Observable<BaseHttpBean> addAddress(@FieldMap Map<String, String> options);

	/**
	 * Unlike addAddress, the map's entries are sent as URL query parameters.
	 */
	@POST("addons/edit.do")
	Observable<BaseHttpBean> editAddress(@QueryMap Map<String, String> options);

	@GET("addons/zjhj_mall/core/web/index.php?r=api/user-app/address-default")
	Observable<BaseHttpBean> setDefaultAddress( @Query("address_id") String addressId);

	@DELETE("addons/zjhj_mall/core/web/index.php?r=api/user-app/address-delete")
	Observable<BaseHttpBean> deleteAddress( @Query("address_id") String addressId);

	/**
	 * Returns the child regions of parentid; the edit form's picker passes 0 for the top level.
	 */
	@GET("api/mobile/address/region-list/{parentid}.do")
	Observable<BaseHttpListBean<AreaPickerBean>> getCityData(@Path("parentid") int parentid);
}
