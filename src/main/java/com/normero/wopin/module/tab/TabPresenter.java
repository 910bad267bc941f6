/*
 * Holds one static map that ImEventHelper.refreshConversations clears and refills after each
 * message batch or send, so readers see the state of the last rebuild.
 */
package com.normero.wopin.module.tab;

import com.normero.wopin.module.im.bean.NomalConversation;

import java.util.HashMap;

/**
 * Process-wide IM state kept beside the tab screen: the known chat conversations by peer id, read
 * by the chat presenter for unread counts and the local contact list.
 */
public final class TabPresenter {
    public static final HashMap<String, NomalConversation> conversationMap = new HashMap<>();

    private TabPresenter() {
    }
}
