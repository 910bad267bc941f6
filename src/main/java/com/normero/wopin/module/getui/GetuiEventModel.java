/*
 * The pass-through handler posts this event with code 0 to signal a message refresh.
 */
package com.normero.wopin.module.getui;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class GetuiEventModel extends BaseEventModel {

    public GetuiEventModel(int code) {
        super(code);
    }
}
