/*
 * Concrete BaseEventModel for activity commands, with the command code given to the constructor.
 */
package com.normero.mvp.lib.base.eventbus;

public class ActivityEventModel extends BaseEventModel {
    // 移除所有Activity
    public static final int REMOVE_ALL_ACTIVITY_EVENT = 1;
    public ActivityEventModel(int commond) {
        super(commond);
    }
}
