/*
 * Drives the login screen's account actions through RxJava and reports each outcome to the view
 * and to a Consumer callback. All login-type calls (password, SMS code, mobile registration,
 * connect login, bind and connect register) go through handleLoginResult. After a successful
 * ticket, that helper fetches member info and chat credentials in parallel and stores ticket and
 * user info. It then reports true, false or null to the callback and posts a LoginEvent. Each
 * request shows the view's wait progress on subscribe and hides it in both its success and error
 * handlers, and every subscription is added to mRxManage.
 */
package com.normero.wopin.module.login;

import android.text.TextUtils;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.IMUserBean;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.event.LoginEvent;
import com.normero.wopin.module.event.LogoutEvent;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter
{
    /**
     * Maps the outcomes to the callback. It gets true when member info arrives and false when info
     * is null or an ordinary error message comes back. It gets null when the server sent no
     * message, or when the error text contains "联合登录失败". LoginErrorException never reaches the
     * callback at all.
     */
    private void handleLoginResult(Observable<BaseHttpBean<TicketBean>> observable, Consumer<Boolean> callback)
    {
        //login----------------------
        mRxManage.add(observable.flatMap(bean ->
        {
            // Only result == 1 with non-null ticket data counts as success; any other result value
            // falls through to the error paths below.
            if (bean != null && bean.result == 1 && bean.data != null)
            {
                // zip waits for both getUserMember and initChat before emitting, so the ticket is
                // stored only after both answer, and a failure in either request sends the whole
                // chain to the error handler.
                return Observable.zip(mModel.getUserMember().map(response -> response == null ? null : response.data), mModel.initChat().map(response -> response == null ? null : response.data), (info, imUserBean) ->
                {
                    if (info != null)
                    {
                        // The chat account is attached to the ticket before it is saved, so the
                        // stored ticket carries it.
                        bean.data.imUserBean = imUserBean;
                        TicketBean.updateUserBean(context, bean.data);
                    }
                    return info;
                });
            }
            // A missing bean or an empty message becomes a sentinel error whose message is the
            // simple name "TicketBean". The error handler recognises this and passes null to the
            // callback without showing text.
            if (bean == null || TextUtils.isEmpty(bean.message))
            {
                return Observable.error(new Throwable(TicketBean.class.getSimpleName()));
            }
            // The server's message becomes the error text, which the error handler shows unless it
            // contains "联合登录失败".
            return Observable.error(new Throwable(bean.message));
        }).compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe((UserInfo info) ->
                {
                    if (info != null)
                    {
                        // User info is persisted only on this path, after the ticket was saved
                        // inside zip.
                        UserInfo.updateUserBean(context, info);
                        if (callback != null)
                        {
                            callback.accept(true);
                        }
                    }
                    else
                    {
                        mView.showMsg("失败!");
                        if (callback != null)
                        {
                            callback.accept(false);
                        }
                    }

                    // Posted on both branches, so listeners get a LoginEvent even when info is
                    // null.
                    EventBus.getInstance().postEvent(new LoginEvent(info));
                    mView.hideWaitProgress();
                }, throwable ->
                {
                    // Any failure clears both the stored ticket and user info. Anything saved
                    // earlier in this attempt does not survive as a half-finished session.
                    TicketBean.updateUserBean(context, null);
                    UserInfo.updateUserBean(context, null);
                    //登录失败导致的所有异常
                    if (throwable instanceof AppUtils.LoginErrorException)
                    {
                        // For this exception type only the message is shown; the callback is not
                        // invoked.
                        mView.showMsg(throwable.getMessage());
                    }
                    else if (TicketBean.class.getSimpleName().equals(throwable.getMessage()))
                    {
                        //连接登录
                        if (callback != null)
                        {
                            // Sentinel case from the missing-message branch above: callback gets
                            // null and nothing is shown.
                            callback.accept(null);
                        }
                    }
                    else if (!Strings.nullToEmpty(throwable.getMessage()).contains("联合登录失败"))
                    {
                        // Ordinary failures show their message, or an empty string when it is
                        // null, and report false.
                        mView.showMsg(Strings.nullToEmpty(throwable.getMessage()));
                        if (callback != null)
                        {
                            callback.accept(false);
                        }
                    }
                    else
                    {
                        if (callback != null)
                        {
                            // Errors whose text contains "联合登录失败" show nothing and report null.
                            callback.accept(null);
                        }
                    }
                    // Every failure ends with LoginEvent(null), posted after the callback has run.
                    EventBus.getInstance().postEvent(new LoginEvent(null));
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * Requests an SMS code with isCheckRegister set to 1. The callback is called without a null
     * check, so callers must pass one.
     */
    @Override
    public void sendVerifyCode(String phone, String cordCode, Consumer<Boolean> callback)
    {
        mRxManage.add(mModel.sendMessage(phone, cordCode, 1)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(
                        bean ->
                        {
                            boolean success = false;
                            // Only result == 1 counts as sent; anything else shows the server's
                            // message.
                            if (bean != null && bean.result == 1)
                            {
                                success = true;
                                mView.showMsg("验证码已发送！");
                            }
                            else
                            {
                                mView.showMsg(Strings.nullToEmpty(bean.message));
                            }
                            // The callback runs before the progress indicator is hidden.
                            callback.accept(success);
                            mView.hideWaitProgress();
                        },
                        throwable ->
                        {
                            mView.showMsg("验证码获取失败！");
                            callback.accept(false);
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        }));
    }

    /**
     * Resets the password with an SMS code. On success it clears stored user info and ticket and
     * posts LogoutEvent(0), so the user has to log in again.
     */
    public void resetPasswordByMobile(String phone, String cordCode, String pwd, Consumer<Boolean> callback)
    {
        mRxManage.add(mModel.mobileChangePassword(phone, cordCode, pwd)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean ->
                {
                    boolean success = false;
                    if (bean.result == 1)
                    {
                        success = true;
                        mView.showMsg("重置密码成功,请您重新登录！");
                        UserInfo.updateUserBean(context, null);
                        TicketBean.updateUserBean(context, null);
                        EventBus.getInstance().postEvent(new LogoutEvent(0));
                    }
                    else
                    {
                        mView.showMsg(Strings.nullToEmpty(bean.message));
                    }
                    callback.accept(success);
                    mView.hideWaitProgress();
                }, throwable ->
                {
                    mView.showMsg("密码修改失败！");
                    callback.accept(false);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * Binding is treated as a login: the returned ticket goes through handleLoginResult like any
     * other login.
     */
    public void bindConnectAccount(String connectType, String openid, String validcode, String username, Consumer<Boolean> callback)
    {
        // validcode and username go to the bind endpoint's username and password form fields,
        // in that order.
        handleLoginResult(mModel.connectLoginBind(connectType, openid, validcode, username), callback);
    }

    public void registerConnectAccount(String connectType, String openid, String validcode, String username, String pwd, String nikename, String face, Consumer<Boolean> callback)
    {
        // Keys must match the register endpoint's form field names; the SMS code is sent as smsCode
        // and the nickname as nikename.
        Map<String, String> params = Maps.newHashMap();
        params.put("connectType", connectType);
        params.put("openid", openid);
        params.put("smsCode", validcode);
        params.put("username", username);
        params.put("password", pwd);
        params.put("nikename", nikename);
        params.put("face", face);
        handleLoginResult(mModel.connectRegisterBind(params), callback);
    }

    /**
     * The validcode argument is sent as the password form field of the no-code login endpoint.
     */
    @Override
    public void loginWithoutCode2(String phone, String validcode, Consumer<Boolean> callback)
    {
        // remember is fixed to true here, so "1" is always sent.
        boolean remember = true;
        handleLoginResult(mModel.loginWithoutCode(phone, validcode, remember ? "1" : "0"), callback);
    }

    /**
     * Sends old, new and repeated password to the change endpoint. Only result == 1 reports true;
     * a server error message is shown otherwise.
     */
    @Override
    public void changePassword(String oldPass, String pwd, String rePwd, Consumer<Boolean> callback)
    {
        mRxManage.add(mModel.editPassword(oldPass, pwd, rePwd)
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean ->
                {
                    boolean success = false;
                    if (bean.result == 1)
                    {
                        success = true;
                        mView.showMsg("密码修改成功！");
                    }
                    else
                    {
                        mView.showMsg(Strings.nullToEmpty(bean.message));
                    }
                    callback.accept(success);
                    mView.hideWaitProgress();
                }, throwable ->
                {
                    mView.showMsg("密码修改失败！");
                    callback.accept(false);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * SMS-code login; remember is fixed to true, so the endpoint always receives "1".
     */
    @Override
    public void loginWithCode(String phone, String validcode, Consumer<Boolean> callback)
    {
        boolean remember = true;
        handleLoginResult(mModel.login(phone, validcode, remember ? "1" : "0"), callback);

    }

    /**
     * The phone number doubles as the username, and the license field is always "agree".
     */
    @Override
    public void registerMobile(String phone, String cordCode, String pwd, Consumer<Boolean> callback)
    {
        handleLoginResult(mModel.mobileRegis(phone, cordCode, pwd, "agree", phone), callback);
    }

    /**
     * type and id become the endpoint's connectType and openid query parameters.
     */
    @Override
    public void loginWithConnect(String type, String id, Consumer<Boolean> callback)
    {
        handleLoginResult(mModel.connectLogin(type, id), callback);
    }
}
