/*
 * Drives the withdraw screen. Each method subscribes to a WithdrawModule stream, registers the
 * Disposable with mRxManage and reports results to mView. Because mView may be absent when a
 * response arrives, every callback checks it before showing or hiding the wait progress or pushing
 * data. setApiConfig must run first, since it hands the API config to the model that every request
 * is built from. Balance and org lookups both end in loadWithdrawMoney, with null on failure,
 * while the withdrawal itself reports through withDrawSuc and showMsg.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import android.text.TextUtils;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.HttpException;

public class WithdrawPresenter extends WithdrawContract.Presenter {

    /**
     * 获取账户余额
     */
    @Override
    public void getBlance() {
        // The spinner is shown here before subscribing, whereas the other requests show it from
        // doOnSubscribe.
        if (mView != null) {
            mView.showWaitProgress();
        }

        mRxManage.add(mModel.getBalance().subscribe(new Consumer<WithdrawMoneyBean>() {
            @Override
            public void accept(WithdrawMoneyBean bean) throws Exception {
                if (mView != null) {
                    mView.hideWaitProgress();
                    mView.loadWithdrawMoney(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mView != null) {
                    mView.hideWaitProgress();
                    // Failure delivers null instead of a bean, leaving the view to handle a
                    // missing balance.
                    mView.loadWithdrawMoney(null);
                }
            }
        }));
    }

    /**
     * 获取机构证书信息
     */
    @Override
    public void getOrgDetails(String orgId) {
        mRxManage.add(mModel
                .getOrgDetails(orgId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs when subscribe is called, before the request goes out, so the spinner
                    // appears at once.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mView != null) {
                            mView.showWaitProgress();
                        }
                    }
                })
                .subscribe(new Consumer<HashMap>() {
                    @Override
                    public void accept(HashMap map) throws Exception {
                        if (mView != null) {
                            mView.hideWaitProgress();
                            // Only balance is copied into the bean; vip_benefit and is_withdrawed
                            // keep their defaults.
                            WithdrawMoneyBean moneyBean = new WithdrawMoneyBean();
                            String balance = "0";
                            // Example: a map whose balance is " 12.50 " yields "12.50", while a
                            // null map, a missing key or an empty value yields "0".
                            if (map != null && map.get("balance") != null && !TextUtils.isEmpty(map.get("balance").toString())) {
                                balance = map.get("balance").toString().trim();
                            }
                            moneyBean.balance = balance;
                            mView.loadWithdrawMoney(moneyBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideWaitProgress();
                            mView.loadWithdrawMoney(null);
                        }
                    }
                }));
    }


    /**
     * @param mobile 手机号
     */
    @Override
    public void getVerificationCode(String mobile, final Consumer<Boolean> resultConsumer) {

        // The usage type is fixed to ins_withdraw. No spinner is shown and the view is not
        // touched; the caller learns the outcome only through resultConsumer.
        mRxManage.add(mModel.getVerificationCode(mobile, "ins_withdraw")
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {
                        // Any successful response counts as sent; the body is not inspected.
                        if (resultConsumer != null) resultConsumer.accept(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (resultConsumer != null) resultConsumer.accept(false);
                    }
                }));

    }

    /**
     * 获取提现金额配置
     */
    @Override
    public void getWithdrawConfig() {
        mRxManage.add(mModel.getWithdrawConfig(null)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mView != null)
                            mView.showWaitProgress();
                    }
                })
                .subscribe(new Consumer<ArrayList<WithdrawModel>>() {
                    @Override
                    public void accept(ArrayList<WithdrawModel> models) throws Exception {
                        if (mView != null) {
                            // The list is handed to the view before the spinner is hidden.
                            mView.loadWithdrawConfig(models);
                            mView.hideWaitProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideWaitProgress();
                            // Shows the error's own message, or a fixed text when the throwable or
                            // its message is null or empty.
                            mView.showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage())?throwable.getMessage():"金额数据获取失败，请稍候重试！");
                        }
                    }
                }));
    }

    /**
     * 选中提现金额
     */
    @Override
    public void onSelectWithdrawConfig(WithdrawModel model) {
        if (mView != null) {
            // Only forwarded, so the view decides what a selection does.
            mView.onSelectWithdrawConfig(model);
        }
    }

    @Override
    public void setApiConfig(IApiConfig mApiConfig) {
        super.setApiConfig(mApiConfig);
        // The model needs the same config, because each of its requests builds its Api client from
        // it.
        mModel.setApiConfig(mApiConfig);
    }

    /**
     * 提现申请接口
     * @param money 提现金额
     * @param mail 邮箱
     * @param name 姓名
     * @param code 验证码
     * @param orgId 机构信息
     */
    @Override
    public void withDraw(String money, String mail,String name,String code, String orgId) {
        // Builds the JSON body, with the verification code sent under check_code.
        HashMap<String,String> map = new HashMap<>();
        map.put("money",money);
        map.put("mail",mail);
        map.put("name",name);
        map.put("check_code",code);
        // institution_id is added only for a non-empty orgId. For example, an orgId of "" sends
        // just money, mail, name and check_code.
        if (!TextUtils.isEmpty(orgId)) map.put("institution_id",orgId);

        mRxManage.add(mModel.withDraw(map)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mView != null) {
                            mView.showWaitProgress();
                        }
                    }
                })
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel model) throws Exception {
                        if (mView != null) {
                            mView.hideWaitProgress();
                            // withDrawSuc(true) is reported before the confirmation message is
                            // shown.
                            mView.withDrawSuc(true);
                            mView.showMsg("提现申请已提交，具体情况详见提现记录");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 400 错误不提示消息
                        boolean isBadRequest = false;
                        // Only an HttpException with status 400 counts as a bad request; network
                        // errors and other statuses still show a message.
                        if (throwable != null && (throwable instanceof HttpException)){
                            HttpException exception = (HttpException)throwable;
                            isBadRequest = exception.code() == 400;
                        }
                        if (!isBadRequest && mView != null) {
                            // Falls back to a fixed text when the throwable or its message is null
                            // or empty.
                            mView.showMsg(throwable == null || TextUtils.isEmpty(throwable.getMessage()) ? "提现申请请求失败":throwable.getMessage());
                        }
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }

                        // Whether or not a message was shown, the spinner is hidden and the view
                        // is told the withdrawal failed.
                        if (mView != null) {
                            mView.hideWaitProgress();
                            mView.withDrawSuc(false);
                        }

                    }
                }));
    }

}
