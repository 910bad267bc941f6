/*
 * MVP contract for the recharge screen. Model combines the RechargeMoneyService endpoints with
 * BaseModelCreate and takes an API config. View receives the config list, the selected item, the
 * created order, the pay outcome and whether custom amounts are allowed. Presenter declares the
 * matching actions: load configs, select one, create an order and pay it.
 */
package com.normero.lib.thirdutils.module.recharge;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.List;

public interface RechargeMoneyContract {
    interface Model extends RechargeMoneyService, BaseModelCreate {
        void setApiConfig(IApiConfig iApiConfig);
    }

    interface View extends BaseView {

        void onSelectRechargeConfig(RechargeModel item);

        /**
         * Takes only a success flag, unlike the payment view's three-argument form.
         */
        void loadPayStatu(boolean isSuc);

        void loadRechargeConfig(List<RechargeModel> list);

        void isCustomRechargeEnable(boolean enable);

        void loadOrderInfoBean(PayOrderInfoBean orderBean);

        @Override
        void showMsg(String msg);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onSelectRechargeConfig(RechargeModel config);

        public abstract void getRechargeConfig();

        public abstract void payIns(String orderKey, String payType);

        public abstract void createOrder(String id, String money, String orgId);

        public abstract void isCustomRechargeEnable();
    }
}
