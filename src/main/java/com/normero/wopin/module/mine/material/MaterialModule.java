/*
 * Implements the material model by calling MaterialApi through the Api wrapper. Each method builds
 * a new Api with a fresh ApiConfig, takes its service, makes the matching call and applies
 * RxSchedulers.io_main before returning the Observable. No state is kept between calls, so
 * MaterialItemBean can create its own instance for paging.
 */
package com.normero.wopin.module.mine.material;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class MaterialModule implements MaterialContract.Model {

    @Override
    public Observable<BaseHttpListBean<MaterialItemBean>> getMaterialDataList(HashMap map) {
        return new Api<>(MaterialApi.class, new ApiConfig())
                .getApiService()
                .getMaterialDataList(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpListBean<MaterialTitleBean>> getTitleList(HashMap map) {
        return new Api<>(MaterialApi.class, new ApiConfig())
                .getApiService()
                .getTitleList(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String urlName) {
        return new Api<>(MaterialApi.class, new ApiConfig())
                .getApiService()
                .request(urlName)
                .compose(RxSchedulers.io_main());
    }
}
