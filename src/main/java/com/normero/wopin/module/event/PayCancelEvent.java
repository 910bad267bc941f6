/*
 * Payload-free event passing its int type through to BaseEventModel unchanged.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class PayCancelEvent extends BaseEventModel {
    public PayCancelEvent(int type) {
        super(type);
    }
}
