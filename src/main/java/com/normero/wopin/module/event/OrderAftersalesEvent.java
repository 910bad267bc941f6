/*
 * Payload-free event that forwards the caller's int type to the base model.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

//添加售后的
public class OrderAftersalesEvent extends BaseEventModel {
    public OrderAftersalesEvent(int type) {
        super(type);
    }
}
