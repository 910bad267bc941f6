// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the in-memory "server": every user's conversations, plus messages received while the
 * user was not logged in, which reach the message listeners at that user's next login.
 * Callbacks run synchronously on the calling thread.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();

    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private final Map<String, List<TIMMessage>> offline = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMSdkConfig sdkConfig;
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * The context is ignored, and the call always returns true after keeping the config. The real
     * SDK sets itself up with the context and can return false when that fails.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config == null ? new TIMUserConfig() : config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    /** Any non-empty signature is accepted; logging in again switches the user. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(6017, "invalid identifier or user sig");
            return;
        }
        loginUser = identifier;
        if (userConfig.connListener != null) userConfig.connListener.onConnected();
        callBack.onSuccess();
        List<TIMMessage> pending = offline.remove(identifier);
        if (pending != null) notifyNewMessages(pending);
        if (userConfig.refreshListener != null) userConfig.refreshListener.onRefresh();
    }

    /** Null when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(loginUser, type, peer);
    }

    /** The logged-in user's conversations that hold messages. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        Map<String, TIMConversation> map = loginUser == null ? null : conversations.get(loginUser);
        if (map != null) for (TIMConversation c : map.values()) {
            if (!c.msgs.isEmpty()) list.add(c);
        }
        return list;
    }

    private TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        if (owner == null) return new TIMConversation(null, type, peer);
        Map<String, TIMConversation> map = conversations.get(owner);
        if (map == null) conversations.put(owner, map = new LinkedHashMap<>());
        TIMConversation c = map.get(type + "/" + peer);
        if (c == null) map.put(type + "/" + peer, c = new TIMConversation(owner, type, peer));
        return c;
    }

    void send(TIMConversation conv, TIMMessage msg, boolean store, TIMValueCallBack<TIMMessage> callBack) {
        msg.conversation = conv;
        msg.sender = conv.owner == null ? "" : conv.owner;
        if (loginUser == null || !loginUser.equals(conv.owner)) {
            msg.status = TIMMessageStatus.SendFail;
            callBack.onError(6014, "not logged in");
            return;
        }
        for (int i = 0; i < msg.getElementCount(); i++) {
            if (msg.getElement(i) instanceof TIMImageElem && !((TIMImageElem) msg.getElement(i)).upload()) {
                msg.status = TIMMessageStatus.SendFail;
                callBack.onError(6008, "image file can't be read");
                return;
            }
        }
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = TIMMessageStatus.SendSucc;
        if (store) {
            conv.msgs.add(msg);
            if (conv.getType() == TIMConversationType.C2C && !conv.getPeer().equals(loginUser)) {
                TIMConversation peerConv = conversation(conv.getPeer(), TIMConversationType.C2C, loginUser);
                TIMMessage copy = msg.copyTo(peerConv);
                peerConv.msgs.add(copy);
                List<TIMMessage> inbox = offline.get(conv.getPeer());
                if (inbox == null) offline.put(conv.getPeer(), inbox = new ArrayList<>());
                inbox.add(copy);
            }
            notifyNewMessages(Collections.singletonList(msg));
        }
        callBack.onSuccess(msg);
    }

    private void notifyNewMessages(List<TIMMessage> msgs) {
        for (TIMMessageListener l : new ArrayList<>(messageListeners)) {
            if (l.onNewMessages(msgs)) break;
        }
    }
}
