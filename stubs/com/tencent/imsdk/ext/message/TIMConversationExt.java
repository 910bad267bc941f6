// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/** History, read state and draft of a conversation. */
public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Up to count messages older than last (the newest when null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        // Answers from memory before getMessage returns; the real SDK calls back later, once local
        // storage or the server replies.
        callBack.onSuccess(conversation.getMessages(count, last));
    }

    public List<TIMMessage> getLastMsgs(long count) {
        return conversation.getMessages((int) count, null);
    }

    /** Marks messages up to lastRead as read (all when null); callBack may be null. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        conversation.setReadMessage(lastRead);
        if (callBack != null) callBack.onSuccess();
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadMessageNum();
    }

    public boolean hasDraft() {
        return conversation.getDraft() != null;
    }

    public TIMMessageDraft getDraft() {
        return conversation.getDraft();
    }

    /** Null removes the draft. */
    public void setDraft(TIMMessageDraft draft) {
        conversation.setDraft(draft);
    }
}
