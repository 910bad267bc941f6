/*
 * Payload-free event; the given int type goes straight to the base.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class OrderCommentEvent extends BaseEventModel {
    public OrderCommentEvent(int type) {
        super(type);
    }
}
