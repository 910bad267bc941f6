/*
 * Pays for an order of a given data type through one of three channels chosen by onPay: account
 * balance, Alipay or WeChat. It also has two lookups that both feed the view's balance display.
 * Balance payment posts to pay or payIns and maps the response code to loadPayStatu. Alipay
 * fetches a sign string with payCharge, hands it to the Alipay SDK on an io thread and checks the
 * returned status. WeChat fetches prepay fields with payCharge and sends a PayReq through the
 * WeChat SDK. Every subscription is added to mRxManage, and every view call is guarded by a null
 * check on mView, so results that arrive after the view is gone are dropped.
 */
package com.normero.lib.thirdutils.module.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter extends PayContract.Presenter {
    /**
     * subscribeOn sits upstream of the flatMap, so both the server call and the blocking payV2
     * call run on an io thread. observeOn then moves the result map and any error onto the main
     * thread before the consumers read them.
     */
    private void onAliPay(final String dataId, final int dataType) {
        mRxManage.add(mModel.payCharge(dataId, String.valueOf(dataType), PayPlatformTypes.TYPE_ALIPAY)
                .flatMap(new Function<PayModel, ObservableSource<Map<String, String>>>() {
                    @Override
                    public ObservableSource<Map<String, String>> apply(@NonNull PayModel entityModel) throws Exception {
                        // PayTask needs an Activity, so context must be one. If it is not, the
                        // cast throws inside apply and the error consumer shows that exception's
                        // message.
                        return Observable.just(new PayTask((Activity) context).payV2(entityModel.sign, true));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) {
                        if (mView != null) {
                            mView.showWaitProgress();
                        }
                    }
                })
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(@NonNull Map<String, String> result) {
                        if (mView != null) {
                            PayResult payResult = new PayResult(result);
                            // The status string is pulled from the SDK's result map through
                            // PayResult.
                            String resultInfo = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultInfo, "9000")) {
                                mView.showMsg("支付成功");
                                mView.loadPayStatu(true, dataType, false);
                            } else {
                                // Any status other than 9000, such as 6001 or a null status, takes
                                // this branch. TextUtils.equals treats null as unequal, so the
                                // order is reported as cancelled with false.
                                mView.loadPayStatu(false, dataType, false);
                                mView.showMsg("取消支付");
                            }
                            // Hiding the progress sits after both branches, so it runs whatever
                            // the status was.
                            mView.hideWaitProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        if (mView != null) {
                            // Uses the exception text when it is non-empty; otherwise it falls
                            // back to a generic retry-later message.
                            mView.showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "支付失败，请稍候重试！");
                            mView.hideWaitProgress();
                        }
                    }
                }));
    }

    /**
     * isIns picks the payIns endpoint over pay, and both receive the same two-entry body of
     * order_id and data_type. Unlike the Alipay and WeChat flows, no subscribeOn or observeOn is
     * applied here, so the callbacks run on whatever thread the model's observable emits on.
     */
    private void onBalancePayIns(boolean isIns, final String dataId, final int dataType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", dataId);
        params.put("data_type", String.valueOf(dataType));
        Observable<BaseResponseModel> observable = isIns ? mModel.payIns(params) : mModel.pay(params);
        mRxManage.add(observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) {
                if (mView != null) {
                    mView.showWaitProgress();
                }
            }
        }).subscribe(new Consumer<BaseResponseModel>() {
            @Override
            public void accept(@NonNull BaseResponseModel result) {
                if (mView != null) {
                    mView.hideWaitProgress();
                    // http_code is compared as a string. "200" is success, and "400" is the only
                    // case in this class that passes true as loadPayStatu's third argument.
                    // Anything else, including a null result, is a plain failure.
                    if (result != null && "200".equals(result.http_code)) {
                        //余额支付。
                        mView.showMsg(TextUtils.isEmpty(result.message) ? "支付成功" : result.message);
                        mView.loadPayStatu(true, dataType, false);
                    } else if (result != null && "400".equals(result.http_code)) {
                        mView.showMsg(TextUtils.isEmpty(result.message) ? "余额不足导致支付失败，请充值之后重试！" : result.message);
                        mView.loadPayStatu(false, dataType, true);
                    } else {
                        mView.showMsg(result != null && !TextUtils.isEmpty(result.message) ? result.message : "支付失败，请稍候重试！");
                        mView.loadPayStatu(false, dataType, false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) {
                if (mView != null) {
                    mView.hideWaitProgress();
                    mView.showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "支付失败，请稍候重试！");
                }
            }
        }));
    }

    /**
     * Only hands the request to the WeChat client, so success here means the request was sent, not
     * that payment finished. This flow therefore never calls loadPayStatu or showMsg.
     */
    private void onWechatPay(final String dataId, final int dataType) {
        mRxManage.add(mModel.payCharge(dataId, String.valueOf(dataType), PayPlatformTypes.TYPE_WECHAT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) {
                        if (mView != null) {
                            mView.showWaitProgress();
                        }
                    }
                })
                .subscribe(new Consumer<PayModel>() {
                    @Override
                    public void accept(@NonNull PayModel entityModel) {
                        // The app id used for registration comes from the WEIXIN entry in Umeng's
                        // PlatformConfig, while the PayReq's appId below comes from the server
                        // response. The cast assumes that entry is an APPIDPlatform.
                        String appid = ((PlatformConfig.APPIDPlatform) PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN)).appId;
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appid);
                        msgApi.registerApp(appid);
                        PayReq request = new PayReq();
                        request.appId = entityModel.appid;
                        request.partnerId = entityModel.partnerid;
                        request.prepayId = entityModel.prepayid;
                        request.nonceStr = entityModel.noncestr;
                        request.timeStamp = entityModel.timestamp;
                        request.packageValue = entityModel.package_value;
                        request.sign = entityModel.sign;
                        // Runs on the main thread because of the observeOn above.
                        msgApi.sendReq(request);
                        if (mView != null) {
                            mView.hideWaitProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        // Errors only hide the progress indicator; in this flow no message reaches
                        // the user.
                        if (mView != null) {
                            mView.hideWaitProgress();
                        }
                    }
                }));
    }

    /**
     * Both outcomes go to loadBalanceInfo, with null on error, so the view gets a callback either
     * way. The stack trace is printed even when the view is gone.
     */
    @Override
    public void getBalance() {
        mRxManage.add(mModel.getBalance()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mView != null) {
                            mView.showWaitProgress();
                        }
                    }
                }).subscribe(new Consumer<HashMap>() {
                    @Override
                    public void accept(HashMap data) throws Exception {
                        if (mView != null) {
                            mView.hideWaitProgress();
                            mView.loadBalanceInfo(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideWaitProgress();
                            mView.loadBalanceInfo(null);
                        }
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Reports through loadBalanceInfo exactly as getBalance does, so the organisation's detail map
     * arrives through the same view callback and null again marks an error.
     */
    @Override
    public void getOrgDetails(String orgId) {
        mRxManage.add(mModel.getOrgDetails(orgId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mView != null) {
                            mView.showWaitProgress();
                        }
                    }
                }).subscribe(new Consumer<HashMap>() {
                    @Override
                    public void accept(HashMap data) throws Exception {
                        if (mView != null) {
                            mView.hideWaitProgress();
                            mView.loadBalanceInfo(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideWaitProgress();
                            mView.loadBalanceInfo(null);
                        }
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * payType is matched against the PayPlatformTypes constants with equals; an unknown value does
     * nothing, showing no progress and no message. isIns only affects the balance channel, and
     * dataType is echoed back through loadPayStatu by the balance and Alipay flows.
     */
    @Override
    public void onPay(boolean isIns, final String dataId, final int dataType, @NonNull String payType) {
        if (PayPlatformTypes.TYPE_BALANCE.equals(payType)) {
            //余额支付
            onBalancePayIns(isIns, dataId, dataType);
        } else if (PayPlatformTypes.TYPE_ALIPAY.equals(payType)) {
            //支付宝支付
            onAliPay(dataId, dataType);
        } else if (PayPlatformTypes.TYPE_WECHAT.equals(payType)) {
            //微信支付
            onWechatPay(dataId, dataType);
        }
    }

    @Override
    public void setApiConfig(IApiConfig apiConfig) {
        // Passes the config to both the presenter and its model, so requests made through mModel
        // use the same config.
        super.setApiConfig(apiConfig);
        mModel.setApiConfig(apiConfig);
    }
}
