/*
 * Implements the edit screen's model by building an Api wrapper around MineEditService for each
 * call and returning the resulting Observable. No state is shared, because every call creates a
 * new Api with a new ApiConfig. Only request and getCityData apply RxSchedulers.io_main here.
 * saveUserInfo and getUserMember return raw streams that the presenter chains together.
 */
package com.normero.wopin.module.mine.edit;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.address.bean.AreaPickerBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.BaseHttpListBean;
import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class MineEditModule implements MineEditContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String id) {
        Api<MineEditService> apiService = new Api(MineEditService.class, new ApiConfig());
        return apiService.getApiService().request(id)
                .compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<BaseHttpListBean<AreaPickerBean>> getCityData(int parent_id) {
        Api<MineEditService> apiService = new Api(MineEditService.class, new ApiConfig());
        return apiService.getApiService().getCityData(parent_id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * No scheduler is applied here. MineEditPresenter flatMaps this into getUserMember and
     * composes io_main once over the combined chain.
     */
    @Override
    public Observable<BaseHttpBean> saveUserInfo(Map<String, String> userInfo, MultipartBody.Part headImage) {
        Api<MineEditService> apiService = new Api(MineEditService.class, new ApiConfig());
        return apiService.getApiService().saveUserInfo( userInfo, headImage);
    }

    @Override
    public Observable<BaseHttpBean<UserInfo>> getUserMember() {
        Api<MineEditService> apiService = new Api(MineEditService.class, new ApiConfig());
        return apiService.getApiService().getUserMember();
    }
}
