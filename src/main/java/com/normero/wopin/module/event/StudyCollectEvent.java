/*
 * Pairs a StudyBean with a boolean mIsLove flag; unlike GoodCollectEvent, it does no list
 * traversal itself.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.wopin.module.bean.StudyBean;

public class StudyCollectEvent extends BaseEventModel {
    public StudyBean mStudyBean;
    public boolean mIsLove;

    public StudyCollectEvent(StudyBean studyBean, boolean isLove) {
        super(0);
        this.mStudyBean = studyBean;
        this.mIsLove = isLove;
    }
}
