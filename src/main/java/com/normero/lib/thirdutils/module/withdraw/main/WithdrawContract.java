package com.normero.lib.thirdutils.module.withdraw.main;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * MVP contract for the withdraw screens: view callbacks, the model that holds the API config, and
 * the presenter actions.
 */
public interface WithdrawContract {
    interface View extends BaseView {
        /**
         * 加载提现配置
         *
         * @param withdrawModelList 提现配置
         */
        void loadWithdrawConfig(List<WithdrawModel> withdrawModelList);

        /**
         * 加载提现余额
         *
         * @param withdrawMoneyBean 余额
         */
        void loadWithdrawMoney(WithdrawMoneyBean withdrawMoneyBean);

        /**
         * Called when a withdraw amount option is tapped; exactly one option should be marked
         * selected.
         */
        void onSelectWithdrawConfig(WithdrawModel withdrawModel);

        @Override
        void showMsg(String string);

        /**
         * 提现提交成功
         *
         * @param bSuc 提交结果
         */
        void withDrawSuc(boolean bSuc);
    }

    interface Model extends WithdrawService, BaseModelCreate {
        void setApiConfig(IApiConfig apiConfig);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 获取提现配置
         */
        public abstract void getWithdrawConfig();
        /**
         * 获取余额
         */
        public abstract void getBlance();
        /**
         * 获取机构余额
         */
        public abstract void getOrgDetails(String orgID);

        /**
         * 选中提现配置
         *
         * @param withdrawModel 提现配置
         */
        public abstract void onSelectWithdrawConfig(WithdrawModel withdrawModel);

        /**
         * 申请提现
         * @param price 提现金额
         * @param email 提现账号
         * @param alipayName 提现账号名称
         * @param smsCode 短信验证码
         * @param orgId 机构ID（可为null）
         */
        public abstract void withDraw(String price,String email,String alipayName,String smsCode,String orgId);
        /**
         * 获取验证码
         *
         * @param mPhoneNum          手机号
         * @param onVerifyCodeResult 是否成功接口
         */
        public abstract void getVerificationCode(String mPhoneNum, Consumer<Boolean> onVerifyCodeResult);

    }
}
