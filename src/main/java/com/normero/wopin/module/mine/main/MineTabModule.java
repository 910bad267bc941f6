/*
 * Implements the tab's Model by building a fresh Api instance for each call, with ApiConfig or
 * ApiConfig2 choosing the configuration. Only request() applies RxSchedulers.io_main(); the other
 * streams come back without it, so callers add schedulers themselves.
 */
package com.normero.wopin.module.mine.main;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.api.ApiConfig2;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.bean.distributor.DistributorInfo;
import com.normero.wopin.module.mine.edit.MineEditService;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class MineTabModule implements MineTabContract.Model {

    @Override
    public Observable<BaseHttpBean<UserInfo>> getUserMember() {
        // Goes through MineEditService's declaration rather than MineTabApi, though the return
        // type matches the contract.
        return new Api<>(MineEditService.class, new ApiConfig()).getApiService().getUserMember();
    }

    @Override
    public Observable<BaseResponseModel> request(String configType) {
        return new Api<>(MineTabApi.class, new ApiConfig()).getApiService().request(configType).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<DistributorInfo>> getDistributorInfo() {
        return new Api<>(MineTabApi.class, new ApiConfig2()).getApiService().getDistributorInfo();
    }

    /**
     * Not part of MineTabContract.Model, so only code holding a MineTabModule can call it; no
     * schedulers are applied.
     */
    public Observable<BaseHttpBean> saveUserInfo(Map<String, String> data, MultipartBody.Part face) {
        return new Api<>(MineEditService.class, new ApiConfig()).getApiService()
                .saveUserInfo(data, face);
    }
}
