/*
 * Event holding a single public flag set at construction; the base model receives 0, and receivers
 * read confirmed directly.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**
 * Posted when an order was created, so the cart and the order counts refresh.
 */
public class ConfirmOrderEvent extends BaseEventModel {
    public boolean confirmed;

    public ConfirmOrderEvent(boolean confirmed) {
        super(0);
        this.confirmed = confirmed;
    }
}
