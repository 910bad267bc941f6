/*
 * Maps an SDK message to a chat row class by the type of its element 0 only; later elements don't
 * affect the choice. Callers such as NomalConversation get null for anything not handled.
 */
package com.normero.wopin.module.im.bean;

import com.tencent.imsdk.TIMMessage;

/**
 * Wraps an SDK message in the row class of its first element.
 */
public final class MessageConverter {

    private MessageConverter() {
    }

    /**
     * Null for a null or empty message.
     */
    public static Message convert(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Custom:
                return new CustomMessage(message);
            // Any other element type also gives null.
            default:
                return null;
        }
    }
}
