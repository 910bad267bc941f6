/*
 * Supplies the delivery model. Each call builds a fresh Retrofit service from OrderDeliveryApi and
 * ApiConfig, then applies the RxSchedulers.io_main() transformer before returning the request for
 * the presenter to subscribe to.
 */
package com.normero.wopin.module.order.delivery;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;

import io.reactivex.Observable;

public class OrderDeliveryModule implements OrderDeliveryContract.Model {
    @Override
    public Observable<BaseHttpBean<OrderDeliveryBean>> getDelivery(String orderSn) {
        OrderDeliveryApi apiService = (OrderDeliveryApi) (new Api(OrderDeliveryApi.class, new ApiConfig())).getApiService();
        return apiService.getDelivery(orderSn).compose(RxSchedulers.io_main());
    }

}
