/*
 * Adapts an SDK conversation to the Conversation type for the list: its unread count and the
 * summary and time of its newest message. Each value is read from the SDK on every call through a
 * fresh TIMConversationExt.
 */
package com.normero.wopin.module.im.bean;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.List;

/**
 * A one-to-one or group IM conversation; values are read live from the SDK conversation.
 */
public class NomalConversation extends Conversation {

    private final TIMConversation conversation;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public long getUnreadNum() {
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    @Override
    public String getLastMessageSummary() {
        Message message = MessageConverter.convert(getLastMessage());
        // The text is empty both when there is no message and when MessageConverter doesn't handle
        // its type.
        return message == null ? "" : message.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        TIMMessage last = getLastMessage();
        // 0 stands for no message.
        return last == null ? 0 : last.timestamp();
    }

    private TIMMessage getLastMessage() {
        List<TIMMessage> last = new TIMConversationExt(conversation).getLastMsgs(1);
        return last.isEmpty() ? null : last.get(0);
    }
}
