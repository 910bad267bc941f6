/*
 * View contract: toggle a wait indicator, show a message, name the progress layout.
 */
package com.normero.mvp.lib.base;

import android.support.annotation.LayoutRes;

/**
 * 1. 显示等待框
 * 2. 显示底部提升时
 * 3. 获取默认进度条的layoutid
 */
public interface BaseView {
    void showWaitProgress();

    void hideWaitProgress();

    void showMsg(String msg);

    @LayoutRes
    int getDefaultWaitProgress();
}
