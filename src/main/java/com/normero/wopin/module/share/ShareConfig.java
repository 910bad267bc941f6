/*
 * Holds the platform keys as constants and passes them to the share SDK's PlatformConfig in
 * configure.
 */
package com.normero.wopin.module.share;

import com.umeng.socialize.PlatformConfig;

/**
 * Registers the app keys of the share and sign-in platforms the app uses (WeChat, QQ) with the
 * share SDK.
 */
public final class ShareConfig {
    // Platform keys (placeholders)
    private static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WEIXIN_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    private ShareConfig() {
    }

    /**
     * Registers WeChat with its id and secret and QQ with its id and key; calling it again sets
     * them again.
     */
    public static void configure() {
        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
    }
}
