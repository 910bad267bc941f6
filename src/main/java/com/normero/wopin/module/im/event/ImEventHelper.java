/*
 * Singleton fed by the SDK after init and by the app through notifyMessage when it sends. Each
 * incoming or sent message goes to observers as the notifyObservers argument. After each batch,
 * refreshConversations rebuilds the shared conversation map from the SDK list and posts the new
 * unread total.
 */
package com.normero.wopin.module.im.event;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.module.im.bean.NomalConversation;
import com.normero.wopin.module.tab.TabPresenter;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Passes new IM messages to observers (open chats) and keeps TabPresenter.conversationMap and the
 * total unread count (MessageUnreadNumEvent on the event bus) up to date.
 */
public class ImEventHelper extends Observable implements TIMMessageListener {

    private static final ImEventHelper instance = new ImEventHelper();

    public static ImEventHelper getInstance() {
        return instance;
    }

    /**
     * Starts listening for new messages; returns the config to hand to TIMManager.
     */
    public TIMUserConfig init(TIMUserConfig config) {
        // Only the listener is added to the TIMManager instance; the config comes back unchanged.
        TIMManager.getInstance().addMessageListener(this);
        return config;
    }

    public static void onLoginSuccess() {
        instance.refreshConversations();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            // Own messages were already passed on by the sender through notifyMessage.
            if (!message.isSelf()) {
                // setChanged is needed before each notify, since java.util.Observable clears the
                // flag after every notification.
                setChanged();
                notifyObservers(message);
            }
        }
        // This runs once per batch, even when every message is the user's own.
        refreshConversations();
        return false;
    }

    /**
     * A message to show, or null after a send finished.
     */
    public void notifyMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
        refreshConversations();
    }

    private void refreshConversations() {
        long unread = 0;
        // Clearing first drops conversations the SDK no longer lists. Peers are the map keys, so a
        // repeated peer keeps the last conversation.
        TabPresenter.conversationMap.clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            NomalConversation nomalConversation = new NomalConversation(conversation);
            TabPresenter.conversationMap.put(conversation.getPeer(), nomalConversation);
            // For example, conversations with 2 and 3 unread messages post a total of 5.
            unread += nomalConversation.getUnreadNum();
        }
        EventBus.getInstance().postEvent(new MessageUnreadNumEvent(unread));
    }
}
