/*
 * Launch screen that checks the login state, refreshes or clears the stored user, then configures
 * the IM user listeners and moves to the tab screen. Success and failure both lead to the same
 * jump, so the app always moves on from here.
 */
package com.normero.wopin.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.R;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.api.ApiService;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.im.event.ConversationObservable;
import com.normero.wopin.module.im.event.ImEventHelper;
import com.normero.wopin.module.tab.TabActivity;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import io.reactivex.Observable;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Listeners and helpers are attached to userConfig before setUserConfig, so the IM manager
        // gets the fully built config.
        Runnable jump = ()->{
            TIMUserConfig userConfig = new TIMUserConfig();
            userConfig.setUserStatusListener(new TIMUserStatusListener() {
                @Override
                public void onForceOffline() {
                    KLog.e("IM","receive force offline message");
                }

                @Override
                public void onUserSigExpired() {
                    KLog.e("IM","票据过期，需要重新登录");
                }
            });
            userConfig.setConnectionListener(new TIMConnListener() {
                @Override
                public void onConnected() {
                    KLog.e("IM","onConnected");
                }

                @Override
                public void onDisconnected(int code, String desc) {
                    KLog.e("IM","onDisconnected");
                }

                @Override
                public void onWifiNeedAuth(String name) {
                    KLog.e("IM","onWifiNeedAuth");
                }
            });
            ConversationObservable.getInstance().init(userConfig);
            // The config that the helper returns is the one applied.
            userConfig = ImEventHelper.getInstance().init(userConfig);
            TIMManager.getInstance().setUserConfig(userConfig);

            try {
                // Waits 2000 ms on the calling thread before navigating.
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reuses the launching intent so its extras reach TabActivity.
            Intent intent = getIntent();
            intent.setClass(MainActivity.this, TabActivity.class);
            startActivity(intent);
            // Finishing removes this screen so back does not return to it.
            finish();
        };

        ApiService apiService = new Api<ApiService>(ApiService.class, new ApiConfig()).getApiService();

        apiService.isLogin().flatMap(loginState -> {
            // A state of 1 means logged in and leads to a user info fetch; anything else,
            // including missing data, clears the stored ticket and user and emits an error.
            if(loginState.data != null && loginState.data.state == 1)
                return apiService.getUserInfo();
            else {
                TicketBean.updateUserBean(this, null);
                UserInfo.updateUserBean(this, null);

                return Observable.error(new Throwable(""));
            }
        }).compose(RxSchedulers.io_main()).subscribe(userInfoBean -> {
            // Stores the fetched data, or null when the response itself is null.
            UserInfo.updateUserBean(this, userInfoBean == null ? null :userInfoBean.data);

            jump.run();
        }, throwable -> {
            throwable.printStackTrace();

            // An error, including the not-logged-in case, still leads to the jump after the stack
            // trace is printed.
            jump.run();
        });
    }
}
