/*
 * Runs the recharge requests for the view: it calls the model, shows progress while a request is
 * open and hands results or error text back to the view. Every subscription is added to mRxManage,
 * and each callback does nothing when mView is null. Preset taps from the grid rows pass through
 * onSelectRechargeConfig. setApiConfig hands one config to both this presenter and the model, and
 * the model needs it before any request.
 */
package com.normero.lib.thirdutils.module.recharge;

import android.text.TextUtils;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class RechargeMoneyPresenter extends RechargeMoneyContract.Presenter {

    @Override
    public void getRechargeConfig() {
        // Progress starts on subscribe and stops on either outcome; a null list still goes to the
        // view, which then shows its no-data message.
        mRxManage.add(mModel.getRechargeConfig(null)
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposables) throws Exception {
                        if (RechargeMoneyPresenter.this.mView != null) {
                            RechargeMoneyPresenter.this.mView.showWaitProgress();
                        }
                    }
                }).subscribe(new Consumer<ArrayList<RechargeModel>>() {
                    @Override
                    public void accept(ArrayList<RechargeModel> rechargeModelArrayList) throws Exception {
                        if (RechargeMoneyPresenter.this.mView != null) {
                            mView.loadRechargeConfig(rechargeModelArrayList);
                            RechargeMoneyPresenter.this.mView.hideWaitProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (RechargeMoneyPresenter.this.mView != null) {
                            RechargeMoneyPresenter.this.mView.hideWaitProgress();
                            // The throwable's own message is preferred; the default text appears
                            // only when it has none.
                            RechargeMoneyPresenter.this.mView.showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "金额数据获取失败，请稍候重试！");
                        }
                    }
                }));
    }

    @Override
    public void payIns(String id, String order_type) {
        if (RechargeMoneyPresenter.this.mView != null) {
            // Progress is shown here before the request rather than on subscribe; both outcomes
            // hide it.
            RechargeMoneyPresenter.this.mView.showWaitProgress();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", id);
        params.put("data_type", order_type);
        mRxManage.add(mModel.payIns(params).subscribe(new Consumer<BaseResponseModel>() {
            @Override
            public void accept(BaseResponseModel model) throws Exception {
                if (RechargeMoneyPresenter.this.mView != null) {
                    RechargeMoneyPresenter.this.mView.hideWaitProgress();
                    // Success means http_code exactly "200"; any other code or a null body reports
                    // failure with the server's message or a default.
                    if (model != null && "200".equals(model.http_code)) {
                        RechargeMoneyPresenter.this.mView.loadPayStatu(true);
                    } else {
                        RechargeMoneyPresenter.this.mView.showMsg(model != null && !TextUtils.isEmpty(model.message) ? model.message : "支付失败");
                        RechargeMoneyPresenter.this.mView.loadPayStatu(false);
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (RechargeMoneyPresenter.this.mView != null) {
                    RechargeMoneyPresenter.this.mView.hideWaitProgress();
                    // A request error also reports failure so listeners get a result either way.
                    RechargeMoneyPresenter.this.mView.loadPayStatu(false);
                    RechargeMoneyPresenter.this.mView.showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "创建订单失败，请稍候重试！");
                }
            }
        }));
    }

    @Override
    public void onSelectRechargeConfig(RechargeModel rechargeModel) {
        if (mView != null) {
            mView.onSelectRechargeConfig(rechargeModel);
        }
    }

    @Override
    public void isCustomRechargeEnable() {
        mRxManage.add(mModel.isCustomRechargeEnable(null)
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposables) throws Exception {
                        if (RechargeMoneyPresenter.this.mView != null) {
                            RechargeMoneyPresenter.this.mView.showWaitProgress();
                        }
                    }
                }).subscribe(new Consumer<ArrayList<RechargeModel>>() {
                    @Override
                    public void accept(ArrayList<RechargeModel> rechargeModelArrayList) throws Exception {
                        if (RechargeMoneyPresenter.this.mView != null) {
                            boolean isCusEnable = false;
                            try {
                                // True only when the first item's code parses to 1: "1" gives
                                // true, "0" gives false, and "yes" throws, which the catch turns
                                // into false because the assignment never runs.
                                isCusEnable = rechargeModelArrayList != null
                                        && !rechargeModelArrayList.isEmpty()
                                        && rechargeModelArrayList.get(0) != null
                                        && !TextUtils.isEmpty(rechargeModelArrayList.get(0).code)
                                        && Integer.valueOf(rechargeModelArrayList.get(0).code) == 1;
                            } catch (Exception e) {
                            }
                            RechargeMoneyPresenter.this.mView.isCustomRechargeEnable(isCusEnable);
                            RechargeMoneyPresenter.this.mView.hideWaitProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (RechargeMoneyPresenter.this.mView != null) {
                            RechargeMoneyPresenter.this.mView.hideWaitProgress();
                            RechargeMoneyPresenter.this.mView.showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "配置获取失败，请稍候重试");
                        }
                    }
                }));
    }

    @Override
    public void createOrder(String rechargeType, String money, String orgID) {
        if (mView != null) {
            mView.showWaitProgress();
        }
        // institution_id is always sent, and it is empty for personal recharges from the fragment.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", rechargeType);
        params.put("money_real", money);
        params.put("institution_id", orgID);
        mRxManage.add(mModel.createOrder(params).subscribe(new Consumer<PayOrderInfoBean>() {
            @Override
            public void accept(PayOrderInfoBean payOrderInfoBean) throws Exception {
                if (RechargeMoneyPresenter.this.mView != null) {
                    RechargeMoneyPresenter.this.mView.hideWaitProgress();
                    // The bean is passed on even when null; the view discards an order without an
                    // ID.
                    RechargeMoneyPresenter.this.mView.loadOrderInfoBean(payOrderInfoBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (RechargeMoneyPresenter.this.mView != null) {
                    RechargeMoneyPresenter.this.mView.hideWaitProgress();
                    RechargeMoneyPresenter.this.mView.showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "创建订单失败，请稍候重试！");
                }
            }
        }));
    }

    @Override
    public void setApiConfig(IApiConfig apiConfig) {
        // The presenter keeps the config for getApiConfig, which the view uses when launching
        // payment, while the model needs it for every request.
        super.setApiConfig(apiConfig);
        mModel.setApiConfig(apiConfig);
    }
}
