/*
 * Defines the MVP contract for payment. The presenter exposes pay, balance and org-details
 * actions. The view receives the balance map, the pay result and messages. The model combines the
 * PayService calls with BaseModelCreate and needs setApiConfig before it makes any request.
 */
package com.normero.lib.thirdutils.module.payment;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.HashMap;

public interface PayContract {
    abstract class Presenter extends BasePresenter<PayContract.Model, PayContract.View> {

        public abstract void onPay(boolean isOrg, String orderID, int orderType, String paytype);

        public abstract void getBalance();

        public abstract void getOrgDetails(String id);
    }

    interface View extends BaseView {
        void loadBalanceInfo(HashMap balanceValue);

        /**
         * 支付状态返回
         *
         * @param isSuccess true:成功/false:失败
         * @param orderType
         */
        void loadPayStatu(boolean isSuccess, int orderType, boolean orgCanPay);

        void showMsg(String value);
    }

    interface Model extends PayService, BaseModelCreate {
        void setApiConfig(IApiConfig apiConfig);
    }
}
