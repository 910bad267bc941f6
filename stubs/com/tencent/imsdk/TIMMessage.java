// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A message of one conversation; the receiver gets its own copy with the same unique id. */
public class TIMMessage {
    private static long nextId = 1;

    private final List<TIMElem> elems = new ArrayList<>();
    private final long uniqueId;
    TIMConversation conversation;
    String sender = "";
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    boolean read = true;

    public TIMMessage() {
        synchronized (TIMMessage.class) {
            uniqueId = nextId++;
        }
    }

    private TIMMessage(TIMMessage from) {
        uniqueId = from.uniqueId;
        for (TIMElem e : from.elems) elems.add(e instanceof TIMImageElem ? ((TIMImageElem) e).received() : e);
        sender = from.sender;
        timestamp = from.timestamp;
        status = from.status;
    }

    /** Copy of a sent message as stored in the receiver's conversation, still unread. */
    TIMMessage copyTo(TIMConversation receiverConversation) {
        TIMMessage copy = new TIMMessage(this);
        copy.conversation = receiverConversation;
        copy.read = false;
        return copy;
    }

    /** Returns 0 when added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /** A message not sent yet (or sent while logged out) counts as the user's own. */
    public boolean isSelf() {
        return conversation == null || conversation.owner == null || sender.equals(conversation.owner);
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }
}
