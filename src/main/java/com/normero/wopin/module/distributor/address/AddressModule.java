/*
 * Implements the address Model by building a new Api service for each call and returning the
 * endpoint's Observable composed with the RxSchedulers.io_main transformer. Nothing is cached
 * between calls, and as with any Retrofit Observable no request is sent until it is subscribed.
 * All methods use ApiConfig2 except getCityData, which builds its service from ApiConfig, so
 * region lookups use a different configuration from the other address calls.
 */
package com.normero.wopin.module.distributor.address;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.api.ApiConfig2;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.distributor.address.bean.AddressItemBean;
import com.normero.wopin.module.distributor.address.bean.AreaPickerBean;

import java.util.Map;

import io.reactivex.Observable;

public class AddressModule implements AddressContract.Model{

	@Override
	public Observable<BaseHttpBean> deleteAddress( String addressId) {
		// Each call repeats this setup: a configuration object, an Api wrapper for AddressApi, and
		// the service cast from it.
		ApiConfig2 apiConfig = new ApiConfig2();
		Api api = new Api(AddressApi.class, apiConfig);
		AddressApi apiService = (AddressApi) api.getApiService();
		return apiService.deleteAddress( addressId).compose(RxSchedulers.io_main());
	}

	@Override public Observable<BaseHttpBean> editAddress(Map<String, String> option) {
		ApiConfig2 apiConfig = new ApiConfig2();
		Api api = new Api(AddressApi.class, apiConfig);
		AddressApi apiService = (AddressApi) api.getApiService();
		return apiService.editAddress(option).compose(RxSchedulers.io_main());
	}

	@Override
	public Observable<BaseHttpBean> addAddress(Map<String, String> option) {
		ApiConfig2 apiConfig = new ApiConfig2();
		Api api = new Api(AddressApi.class, apiConfig);
		AddressApi apiService = (AddressApi) api.getApiService();
		return apiService.addAddress(option).compose(RxSchedulers.io_main());
	}

	@Override
	public Observable<BaseHttpListBean<AddressItemBean>> getAddressList() {
		ApiConfig2 apiConfig = new ApiConfig2();
		Api api = new Api(AddressApi.class, apiConfig);
		AddressApi apiService = (AddressApi) api.getApiService();
		return apiService.getAddressList().compose(RxSchedulers.io_main());
	}

	@Override
	public Observable<BaseHttpBean> setDefaultAddress( String addressId) {
		ApiConfig2 apiConfig = new ApiConfig2();
		Api api = new Api(AddressApi.class, apiConfig);
		AddressApi apiService = (AddressApi) api.getApiService();
		return apiService.setDefaultAddress(addressId).compose(RxSchedulers.io_main());
	}

	@Override public Observable<BaseHttpListBean<AreaPickerBean>> getCityData(int parentId) {
		// ApiConfig here, not ApiConfig2 as in the other methods.
		ApiConfig apiConfig = new ApiConfig();
		Api api = new Api(AddressApi.class, apiConfig);
		AddressApi apiService = (AddressApi) api.getApiService();
		return apiService.getCityData(parentId).compose(RxSchedulers.io_main());
	}
}
