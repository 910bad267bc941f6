/*
 * Singleton that the SDK calls back once init has registered it on the user config. It forwards
 * both refresh callbacks to its observers with no argument.
 */
package com.normero.wopin.module.im.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Tells observers that the SDK re-synced its conversations (e.g. after login), so open chats
 * reload their history.
 */
public class ConversationObservable extends Observable implements TIMRefreshListener {

    private static final ConversationObservable instance = new ConversationObservable();

    public static ConversationObservable getInstance() {
        return instance;
    }

    /**
     * Must run before the config is handed to TIMManager.
     */
    public void init(TIMUserConfig config) {
        config.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // java.util.Observable notifies only when the changed flag is set, so setChanged must come
        // first.
        setChanged();
        notifyObservers();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        // The conversation list is not passed on, so observers get the same bare notice as for
        // onRefresh.
        setChanged();
        notifyObservers();
    }
}
