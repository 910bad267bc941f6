/*
 * Event whose only payload is the page index given at construction, read through getIndex; the
 * base model receives 0.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**
 * Asks the tab screen to show the page at this index (0 home, 1 study, 2 goods, 3 mine).
 */
public class IndexEvent extends BaseEventModel {
    private int index;

    public IndexEvent(int index) {
        super(0);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
