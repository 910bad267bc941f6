/*
 * Runs the points network calls for the views. Each subscription is registered with mRxManage, and
 * a wait spinner is shown from subscription until a result or error arrives. Results are reported
 * back through a Consumer callback.
 */
package com.normero.wopin.module.mine.integral;

import android.text.TextUtils;

import com.normero.wopin.module.bean.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class IntegralPresenter extends IntegralContract.IntegralBasePresenter{

    public void loadIntegralInfo(Consumer<IntegralInfoBean> callback){
        mRxManage.add(mModel.getIntegralInfo()
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe((resp) -> {
                    IntegralInfoBean data = null;
                    // A result of 1 marks success. Only then is the member written back through
                    // UserInfo.updateUserBean and the data passed on; otherwise the callback
                    // receives null.
                    if(null != resp && resp.result == 1){
                        if(null != resp.data.member){
                            UserInfo.updateUserBean(context,resp.data.member);
                        }
                        data = resp.data;
                    }
                    // A failed response still reaches the callback, as null, so the view can draw
                    // its empty state.
                    callback.accept(data);
                    if(null != resp){
                        mView.showMsg(resp.message);
                    }
                    mView.hideWaitProgress();
                }, (e) -> {
                    callback.accept(null);
                    mView.showMsg(e.getMessage());
                    e.printStackTrace();
                    mView.hideWaitProgress();
                })
        );
    }

    public void updateReferrer2(String phone, Consumer<Boolean> callback){
        mRxManage.add(mModel.updateReferrer(phone)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe((resp) -> {
                    // Success means a result of 1. A network error also reports false, so callers
                    // only need to act on true.
                    Boolean b = null != resp && resp.result == 1;
                    callback.accept(b);
                    if(null != resp){
                        mView.showMsg(resp.message);
                    }
                    mView.hideWaitProgress();
                }, (e) -> {
                    callback.accept(false);
                    mView.showMsg(e.getMessage());
                    e.printStackTrace();
                    mView.hideWaitProgress();
                })
        );
    }

    public void signIn(Consumer<IntegralInfoBean> callback){
        // Sign-in and the follow-up info fetch run as one chain. Only a result of 1 continues to
        // getIntegralInfo, and the callback then receives the refreshed info.
        mRxManage.add(mModel.onSign().flatMap((th) -> {
            if(null != th && th.result == 1){
                return mModel.getIntegralInfo().map((model)->{
                    if(null == model){
                        return null;
                    }
                    return model.data;
                });
            }
            // Any other result becomes an error carrying the server message, or a default retry
            // text when the message is empty or the response is null. The error handler shows that
            // text, and the callback is not called.
            return Observable.error(new Throwable((null == th || TextUtils.isEmpty(th.message))? "签到失败，请重试！" : th.message));
        })
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe((resp) -> {
                    callback.accept(resp);
                    mView.hideWaitProgress();
                }, (e) -> {
                    mView.showMsg(e.getMessage());
                    e.printStackTrace();
                    mView.hideWaitProgress();
                })
        );
    }
}
