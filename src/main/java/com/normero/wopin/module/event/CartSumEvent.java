/*
 * Event holding a goods count that is set once and read only through getCount; the base model
 * receives 0.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**
 * Carries the current number of goods in the cart, so every cart badge can show it.
 */
public class CartSumEvent extends BaseEventModel {
    private int count;

    public CartSumEvent(int count) {
        super(0);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
