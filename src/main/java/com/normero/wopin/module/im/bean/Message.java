/*
 * Base of the chat row types. It holds the SDK message and the per-row time flag and note, and
 * getBubbleView lays out the shared parts of a row before a subclass adds its own content view.
 * Call setHasTime and setDesc before showMessage, because getBubbleView reads both fields while
 * showing.
 */
package com.normero.wopin.module.im.bean;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.normero.wopin.module.im.MessageAdapter;
import com.normero.wopin.module.utils.AppUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

/**
 * One chat row built from an SDK message; subclasses put their content into the bubble.
 */
public abstract class Message {

    /**
     * Each subclass constructor sets this, either from the SDK or as a new message built for
     * sending; every method here reads it without a null check.
     */
    protected TIMMessage message;
    /**
     * Whether the row shows the time above the message.
     */
    private boolean hasTime;
    /**
     * Note shown under an own message, e.g. why it was refused.
     */
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * The time is shown for the first message and after a gap of more than five minutes.
     */
    public void setHasTime(TIMMessage previous) {
        // Timestamps are in seconds. With the previous message at 1000, a message at 1301 shows
        // the time and one at 1300 does not. Without a call, hasTime stays false.
        hasTime = previous == null || message.timestamp() - previous.timestamp() > 300;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public abstract void showMessage(MessageAdapter.ViewHolder viewHolder, Context context);

    /**
     * Short text for the conversation list.
     */
    public abstract String getSummary();

    /**
     * Sets up the time, the sender's side and the send state, and returns the emptied bubble of
     * that side.
     */
    protected RelativeLayout getBubbleView(MessageAdapter.ViewHolder viewHolder) {
        // Every view here is set for both the shown and the hidden case, so a holder that showed
        // another message keeps none of its state.
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(AppUtils.formatTimestamp(message.timestamp(), "yyyy-MM-dd HH:mm"));
        boolean self = isSelf();
        viewHolder.leftPanel.setVisibility(self ? View.GONE : View.VISIBLE);
        viewHolder.leftMessage.setVisibility(self ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(self ? View.VISIBLE : View.GONE);
        viewHolder.rightMessage.setVisibility(self ? View.VISIBLE : View.GONE);
        // Sender names are only needed in group chats.
        boolean group = message.getConversation() != null && message.getConversation().getType() == TIMConversationType.Group;
        viewHolder.sender.setVisibility(!self && group ? View.VISIBLE : View.GONE);
        viewHolder.sender.setText(message.getSender());
        viewHolder.sendingProgress.setVisibility(self && message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        viewHolder.sendError.setVisibility(self && message.status() == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
        viewHolder.rightDesc.setVisibility(self && desc != null ? View.VISIBLE : View.GONE);
        viewHolder.rightDesc.setText(desc);
        RelativeLayout bubble = self ? viewHolder.rightMessage : viewHolder.leftMessage;
        // Clearing drops any content view a subclass added on an earlier call, so each showMessage
        // adds to an empty bubble.
        bubble.removeAllViews();
        return bubble;
    }
}
