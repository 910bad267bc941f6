/*
 * Runs the settings screen's network actions. logout2 calls the logout endpoint. When the server
 * reports result 1, it clears the stored user and ticket, unbinds the push alias, resets the cart
 * count, posts a LogoutEvent and closes the screen. bindWechat chains the bind request into a
 * member-info reload, so success means the reloaded user has is_bind_weixin set, and it passes the
 * outcome to the caller's consumer. Both methods show a progress indicator on subscribe and hide
 * it on success, failure and error.
 */
package com.normero.wopin.module.mine.setting;

import android.text.TextUtils;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.event.LogoutEvent;
import com.normero.wopin.module.utils.AppUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class SettingPresenter extends SettingContract.AbstractSettingPresenter {

    /**
     * The subscription is held by mRxManage. A null body or any result other than 1 shows the
     * server's message when it is present, and a generic retry message otherwise.
     */
    public void logout2() {
        mRxManage.add(mModel.logout()
                .doOnSubscribe(r -> mView.showWaitProgress())
                .subscribe(bean -> {

                    if (bean != null && bean.result == 1) {

                        // Local session state is cleared only after the server confirms, so a
                        // failed request leaves the user logged in on the device.
                        UserInfo.updateUserBean(context, null);
                        TicketBean.updateUserBean(context, null);

                        AppUtils.unbindPushAlias(context);

                        AppUtils.cartCount = 0;

                        EventBus.getInstance().postEvent(new LogoutEvent(0));

                        mView.pop();

                    } else {
                        String message = "退出登录失败，请重试！";
                        if (bean != null && !TextUtils.isEmpty(bean.message)) {
                            message = bean.message;
                        }
                        mView.showMsg(message);
                    }

                    mView.hideWaitProgress();

                }, e -> {
                    e.printStackTrace();
                    mView.showMsg("退出登录失败，请重试！");
                    mView.hideWaitProgress();
                }));
    }

    /**
     * consumer may be null. It gets true only when the bind succeeds and the reloaded member shows
     * the flag, and false on any other result or on error.
     */
    public void bindWechat(String connectType, String openid, Consumer<Boolean> consumer) {
        mRxManage.add(mModel.connectLoginBind(connectType, openid)
                .flatMap(m -> {
                    // A failed bind short-circuits to false without calling getUserMember.
                    if (m != null && m.result == 1) {
                        return mModel.getUserMember()
                                .map(result -> {

                                    boolean updateUser = false;

                                    // The stored user is replaced only when the reloaded data
                                    // confirms the bind, so an incomplete response keeps the old
                                    // user info.
                                    if (result != null && result.data != null && result.data.is_bind_weixin != null && result.data.is_bind_weixin) {
                                        UserInfo.updateUserBean(context, result.data);
                                        updateUser = true;
                                    }

                                    return updateUser;
                                });
                    } else {
                        return Observable.just(false);
                    }
                })
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(r -> mView.showWaitProgress())
                .subscribe(result -> {

                    if (result != null && result) {
                        mView.showMsg("绑定成功！");
                        if(consumer != null) {
                            consumer.accept(true);
                        }
                    } else {
                        mView.showMsg("绑定失败，请重试！");
                        if(consumer != null) {
                            consumer.accept(false);
                        }
                    }

                    mView.hideWaitProgress();

                }, e -> {
                    if(consumer != null) {
                        consumer.accept(false);
                    }
                    e.printStackTrace();
                    mView.showMsg("绑定失败，请重试！");
                    mView.hideWaitProgress();
                }));
    }
}
