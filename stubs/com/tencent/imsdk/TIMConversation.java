// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's conversation with a peer. The history, read state and draft members are used by
 * TIMConversationExt (they lived on this class in the older API).
 */
public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    /** Oldest first. */
    final List<TIMMessage> msgs = new ArrayList<>();
    private TIMMessageDraft draft;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Stores the message here and in the peer's conversation, then tells the message listeners. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, true, callBack);
    }

    /** Online messages (such as typing notices) are not stored and reach nobody offline. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, false, callBack);
    }

    /** Up to count messages older than last (all when last is null or unknown), newest first. */
    public List<TIMMessage> getMessages(int count, TIMMessage last) {
        int end = msgs.size();
        if (last != null) {
            for (int i = 0; i < msgs.size(); i++) {
                if (msgs.get(i).getMsgUniqueId() == last.getMsgUniqueId()) end = i;
            }
        }
        List<TIMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(msgs.get(i));
        }
        return result;
    }

    /** Marks messages up to lastRead as read; null marks all. */
    public void setReadMessage(TIMMessage lastRead) {
        for (TIMMessage m : msgs) {
            m.read = true;
            if (lastRead != null && m.getMsgUniqueId() == lastRead.getMsgUniqueId()) break;
        }
    }

    public long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : msgs) {
            if (!m.read) n++;
        }
        return n;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }
}
