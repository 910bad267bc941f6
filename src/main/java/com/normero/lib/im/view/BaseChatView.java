/*
 * Contract for a chat screen. ChatInput invokes the five action methods at the end on whichever
 * view was passed to setChatView. The show and refresh methods deliver messages and drafts.
 */
package com.normero.lib.im.view;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

/**
 * A chat screen: shows what the presenter loads and acts on the ChatInput buttons.
 */
public interface BaseChatView {

    /**
     * A new message, or null to only redraw after a send finished.
     */
    void showMessage(TIMMessage message);

    /**
     * A page of history, newest first.
     */
    void showMessages(List<TIMMessage> messages);

    void clearAllMessage();

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void showDraft(TIMMessageDraft draft);

    void refreshMessage(TIMMessageLocator locator);

    void sendText();

    void pickImage();

    /**
     * ChatInput calls this on touch down, and calls endSendVoice on release or cancel.
     */
    void startSendVoice();

    void endSendVoice();

    void sendTyping();
}
