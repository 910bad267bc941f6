/*
 * Payload-free event whose base type is 0 whatever int is given.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class LogoutEvent extends BaseEventModel {
    public LogoutEvent(int type) {
        super(0);
    }
}
