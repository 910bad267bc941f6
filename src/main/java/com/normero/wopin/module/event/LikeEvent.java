/*
 * Event holding a single int, Tingle, which can be read and replaced through its getter and
 * setter; the base type is always 0.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class LikeEvent extends BaseEventModel {
    private int Tingle;

    public LikeEvent(int Tingle) {
        super(0);
        this.Tingle = Tingle;
    }


    public int getTingle() {
        return Tingle;
    }

    public void setTingle(int tingle) {
        Tingle = tingle;
    }
}
