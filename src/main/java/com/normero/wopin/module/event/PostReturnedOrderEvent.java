/*
 * Payload-free event that hands its int type to the base model unchanged.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class PostReturnedOrderEvent extends BaseEventModel {

    public PostReturnedOrderEvent(int type) {
        super(type);
    }
}
