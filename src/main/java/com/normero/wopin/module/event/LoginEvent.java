/*
 * Holds the UserInfo given by the poster as a public field, with base type fixed at 0.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.wopin.module.bean.UserInfo;

//登录的监听通知
public class LoginEvent extends BaseEventModel {
    public UserInfo userInfo = null;

    public LoginEvent(UserInfo userInfo) {
        super(0);
        this.userInfo = userInfo;
    }
}
