/*
 * Event carrying a click type string, always created with base type 0.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class BannerEvent extends BaseEventModel {
    public String clickType;

    public BannerEvent(String clickType) {
        super(0);
        this.clickType = clickType;
    }
}
