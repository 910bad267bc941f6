/*
 * Implements the distributor edit model by building a fresh Api for DistributorEditApi with
 * ApiConfig2 on every call.
 */
package com.normero.wopin.module.distributor.edit;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig2;
import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class DistributorEditModule implements DistributorEditContract.Model {

    /**
     * The generic request is switched to the io/main schedulers here.
     */
    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(DistributorEditApi.class, new ApiConfig2())
                .getApiService()
                .request(id)
                .compose(RxSchedulers.<BaseResponseModel>io_main());
    }

    /**
     * No scheduler is applied here, so the caller must apply one. DistributorEditPresenter does
     * this with RxSchedulers.io_main().
     */
    @Override
    public Observable<BaseHttpBean> saveDistributorInfo(Map<String, String> options, MultipartBody.Part part) {
        return new Api<>(DistributorEditApi.class, new ApiConfig2())
                .getApiService()
                .saveDistributorInfo(options, part);
    }

}
