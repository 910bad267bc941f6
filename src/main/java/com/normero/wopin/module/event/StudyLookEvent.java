/*
 * Event whose payload is a course id string, fixed at construction and read through getId; the
 * base model receives 0.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**
 * Posted after a course view was recorded; carries the course id whose view count goes up by one.
 */
public class StudyLookEvent extends BaseEventModel {
    private String id;

    public StudyLookEvent(String id) {
        super(0);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
