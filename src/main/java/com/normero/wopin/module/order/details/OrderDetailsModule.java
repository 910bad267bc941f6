/*
 * Implements the order-details model. Every call builds a new Retrofit service from
 * OrderDetailsApi and ApiConfig and returns that call's observable. Every method except
 * getOrderDetail applies the RxSchedulers.io_main() transformer before the presenter subscribes.
 */
package com.normero.wopin.module.order.details;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.PaymentMethodBean;
import com.normero.wopin.module.order.delivery.OrderDeliveryBean;

import io.reactivex.Observable;

public class OrderDetailsModule implements OrderDetailsContract.Model {

    @Override
    public Observable<BaseHttpBean> confirmOrder(String orderSn) {
        OrderDetailsApi apiService = (OrderDetailsApi) (new Api(OrderDetailsApi.class,new ApiConfig())).getApiService();
        return apiService.confirmOrder(orderSn).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<OrderDeliveryBean>> getDelivery(String orderSn) {
        OrderDetailsApi apiService = (OrderDetailsApi) (new Api(OrderDetailsApi.class, new ApiConfig())).getApiService();
        return apiService.getDelivery(orderSn).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseHttpBean<OrderBean>> getOrderDetail(String orderSn) {
        OrderDetailsApi apiService = (OrderDetailsApi) (new Api(OrderDetailsApi.class, new ApiConfig())).getApiService();
        return apiService.getOrderDetail(orderSn);
    }

    @Override
    public Observable<BaseHttpBean<PaymentMethodBean>> getPaymentAndShip() {
        OrderDetailsApi apiService = (OrderDetailsApi) (new Api(OrderDetailsApi.class, new ApiConfig())).getApiService();
        return apiService.getPaymentAndShip().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String cmd) {
        OrderDetailsApi apiService = (OrderDetailsApi) (new Api(OrderDetailsApi.class, new ApiConfig())).getApiService();
        return apiService.request(cmd).compose(RxSchedulers.io_main());
    }
}
