/*
 * Subclasses supply the three values a conversation list row needs: the unread count, the last
 * summary and the last time.
 */
package com.normero.wopin.module.im.bean;

/**
 * A chat conversation as shown in the conversation list.
 */
public abstract class Conversation {

    public abstract long getUnreadNum();

    public abstract String getLastMessageSummary();

    /**
     * Seconds since the epoch, 0 without messages.
     */
    public abstract long getLastMessageTime();
}
