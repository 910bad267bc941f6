/*
 * Carries an unread message count as an event object, passing 0 to the base event constructor.
 */
package com.normero.wopin.module.im.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**
 * 未读消息改变事件
 */
public class MessageUnreadNumEvent extends BaseEventModel {
    public long unreadNum;

    public MessageUnreadNumEvent(long unreadNum) {
        super(0);
        this.unreadNum = unreadNum;
    }
}
